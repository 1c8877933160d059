/*
 * Shows the training screen under a custom action bar view holding a title and a back area. The
 * view's layout direction follows the saved app language, and tapping the back area runs the
 * normal back navigation.
 */
package weltalin.com.sa.circle.UI.Training;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class TrainingActivity extends AppCompatActivity {

    private RelativeLayout backRL;
    private RelativeLayout containerRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar;
        actionBar = getSupportActionBar();
        //setup custom toolbar layout
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);

        AppCompatTextView toolBarTitle = view.findViewById(R.id.TV_title);
        toolBarTitle.setText(getResources().getString(R.string.training));

        // getSupportActionBar() returns null when the theme has no action bar; the custom view is
        // then inflated and wired but never shown.
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Only the exact code "en" gives left-to-right. Every other value, "ar" included, flips
        // the bar to right-to-left and turns the back area 180 degrees so its arrow points the
        // other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        // Must run after backRL is looked up above, because the listener is attached to that view.
        setActionBarBack();
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }
}
