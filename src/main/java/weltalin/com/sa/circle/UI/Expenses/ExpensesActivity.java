/*
 * Shows the expenses screen, which here consists only of a custom action bar titled with the
 * expenses string. onCreate inflates that bar and attaches it when a support action bar exists. It
 * then mirrors the bar for any language other than "en" and finally wires the back area. The order
 * matters: setActionBarBack uses backRL, which only the inflate step assigns.
 */
package weltalin.com.sa.circle.UI.Expenses;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class ExpensesActivity extends AppCompatActivity {

    private RelativeLayout backRL;
    private RelativeLayout containerRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar = getSupportActionBar();
        // Inflated with a null parent, so the explicit wrap-content LayoutParams handed to
        // setCustomView are what size the bar.
        View actionBarView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = actionBarView.findViewById(R.id.RL_back);
        AppCompatTextView title = actionBarView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_expenses));
        // Without a support action bar the custom view is never attached, though its title and
        // back listener are still set up below.
        if(actionBar !=null){
            actionBar.setCustomView(actionBarView,params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Every language except "en" gets right-to-left, and the back area is turned 180 degrees
        // so its arrow points the mirrored way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180f);
        }

        setActionBarBack();
    }


    private void setActionBarBack() {
        backRL.setOnClickListener(view -> {
            onBackPressed();
        });
    }
}
