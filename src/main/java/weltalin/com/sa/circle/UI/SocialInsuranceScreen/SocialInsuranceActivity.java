/*
 * Shows the user's social insurance number, date and name from the employer data kept by
 * SessionManager, under a custom action bar titled with the account string. onCreate applies the
 * stored locale, builds the toolbar, binds the views, fills them and then sets the layout
 * direction of the toolbar and container for the language. setReferences has to run before
 * setSocialInsuranceData and the direction code, since both use the fields it assigns.
 */
package weltalin.com.sa.circle.UI.SocialInsuranceScreen;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;

public class SocialInsuranceActivity extends AppCompatActivity {

    private AppCompatTextView socialInsurancNumber, socialDate, socialName;
    private SessionManager sessionManager;
    private RelativeLayout containerRL, backRL;

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // The locale is applied before setContentView so the inflated layout and string lookups
        // use the stored language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_social_insurance);
        sessionManager = new SessionManager(this);
        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent; the WRAP_CONTENT params below decide its size once it becomes
        // the action bar's custom view.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView TV_title = view.findViewById(R.id.TV_title);
        TV_title.setText(getResources().getString(R.string.my_account));
        if (actionBar != null) {
            actionBar.setCustomView(view, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setReferences();
        setSocialInsuranceData();
        setActionBarBack();
        // Only "en" gets left-to-right; any other stored language is laid out right-to-left and
        // the back control is turned 180 degrees so its arrow points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            backRL.setRotation(180);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        socialInsurancNumber = findViewById(R.id.TV_socialNumber);
        socialDate = findViewById(R.id.TV_socialDate);
        socialName = findViewById(R.id.TV_socialName);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    private void setSocialInsuranceData() {
        // With no employer data or no insurance block the views keep their layout text.
        if (sessionManager.getEmployerData() == null || sessionManager.getEmployerData().getInsurance() == null)
            return;
        // A number of 0 is treated as absent and leaves the view unchanged, while 1234 is shown as
        // "1234".
        if (sessionManager.getEmployerData().getInsurance().getSocialInsuranceNumber() != 0)
            socialInsurancNumber.setText(sessionManager.getEmployerData().getInsurance().getSocialInsuranceNumber() + "");
        socialDate.setText(sessionManager.getEmployerData().getInsurance().getSocialInsuranceDate());
        if(LocalHelper.getLanguage(this).equals("en"))
            socialName.setText(sessionManager.getEmployerData().getInsurance().getSocialInsuranceEnglishName());
        else
            socialName.setText(sessionManager.getEmployerData().getInsurance().getSocialInsuranceArabicName());
    }
}
