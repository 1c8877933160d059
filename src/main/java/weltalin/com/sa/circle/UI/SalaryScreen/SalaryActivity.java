/*
 * Shows the salary screen with a custom action bar whose title comes from a string resource and
 * whose back area closes the screen. Layout direction follows the stored language: left-to-right
 * for "en" and right-to-left for anything else.
 */
package weltalin.com.sa.circle.UI.SalaryScreen;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class SalaryActivity extends AppCompatActivity {

    private RelativeLayout backRL,containerRL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar= getSupportActionBar();
        // Inflated with no parent, so the WRAP_CONTENT params below set its size once it becomes
        // the action bar's custom view.
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = customView.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = customView.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.salary));

        if (actionBar != null) {
            actionBar.setCustomView(customView,layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Any stored language other than "en" is treated as right-to-left, and the back area is
        // turned 180 degrees so its arrow points the other way.
        if(LocalHelper.getLanguage(SalaryActivity.this).equals("en")){
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        setActionBarBack();
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }
}
