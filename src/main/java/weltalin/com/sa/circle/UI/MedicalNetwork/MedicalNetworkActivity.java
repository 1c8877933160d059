/*
 * Shows the medical network screen under a custom action bar whose back button returns to the
 * previous screen. The soft keyboard stays hidden when the window opens. The toolbar is mirrored
 * for any language other than English.
 */
package weltalin.com.sa.circle.UI.MedicalNetwork;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class MedicalNetworkActivity extends AppCompatActivity {

    private RelativeLayout backRL,containerRL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_network);
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard from opening by itself when the screen
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.medical));
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Only the toolbar view is mirrored here, right-to-left for every language except "en",
        // with the back button rotated 180 degrees.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // This must come after backRL is looked up in the inflated toolbar, because it sets the
        // click listener on that view.
        setActionBarBack();
    }
    private void setActionBarBack(){
        backRL.setOnClickListener(view -> onBackPressed());
    }


}
