/*
 * Settings screen for choosing the app language and replacing the server link. Two check boxes act
 * as a single choice, and saving applies the locale and reopens MainActivity. The link button
 * opens a confirmation dialog whose yes button wipes the stored session and preferences, resets
 * cached API services, closes every activity of the task affinity and starts SplashActivity again.
 * The current link is shown without its "/AndroidAPI/" suffix.
 */
package weltalin.com.sa.circle.UI.SettingScreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import weltalin.com.sa.circle.Data.Prefs.AppPreferences;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;
import weltalin.com.sa.circle.mvvm.repository.check.ApiServiceCheck;
import weltalin.com.sa.circle.mvvm.repository.main.ApiServiceMainScreen;
import weltalin.com.sa.circle.mvvm.repository.notification.ApiServiceNotificationDetail;
import weltalin.com.sa.circle.mvvm.repository.overtime.ApiServiceOverTime;

public class SettingActivity extends AppCompatActivity {
    AppCompatButton saveButton;
    CheckBox arabicBox, englishBox;
    AppCompatImageButton linkChangeButton;
    AppCompatTextView languageTV, linkTV;
    AppCompatTextView activityNameTV;
    RelativeLayout languageLayout;
    RelativeLayout backRL;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that inflated layouts and strings use the
        // stored language.
        LocalHelper.setLocale(SettingActivity.this, LocalHelper.getLanguage(SettingActivity.this));
        setContentView(R.layout.activity_setting);

        ActionBar actionBar = getSupportActionBar();
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT
        );
        AppCompatTextView titleTV = customView.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.setting));
        if (actionBar != null) {
            actionBar.setCustomView(customView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must be found before setListeners runs, because the back click handler is attached to it
        // there.
        backRL = customView.findViewById(R.id.RL_back);

        setViewsReferences();
        setListeners();
        activityNameTV.setText(getResources().getText(R.string.setting));
        // Here the language is read through the application context. Arabic turns the layout and
        // toolbar right-to-left, ticks the Arabic box and flips the back area; any other value
        // ticks English.
        if (LocalHelper.getLanguage(getApplication()).equals("ar")) {
            languageLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            englishBox.setChecked(false);
            arabicBox.setChecked(true);
            backRL.setRotation(180);
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            languageLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            arabicBox.setChecked(false);
            englishBox.setChecked(true);
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Assigned after the listeners are attached, which works because their click handlers,
        // including the dialog's, only run after onCreate returns.
        sessionManager = new SessionManager(this);
        // Strips the suffix that ServerDialog appended, so a saved link ending in "/AndroidAPI/"
        // shows as the bare server address.
        linkTV.setText(sessionManager.getServerLink().replaceAll("/AndroidAPI/",""));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Looks up views in the activity layout; it must run before setListeners and the language
     * block, which both use these fields.
     */
    public void setViewsReferences() {
        activityNameTV = findViewById(R.id.TV_title);
        languageTV = findViewById(R.id.TV_language);
        linkTV = findViewById(R.id.link_field);
        arabicBox = findViewById(R.id.CB_arabic_check_box);
        englishBox = findViewById(R.id.CB_english_check_box);
        saveButton = findViewById(R.id.BT_saveSetting);
        linkChangeButton = findViewById(R.id.button_change_link);
        languageLayout = findViewById(R.id.languageLayout);
    }

    public void setListeners() {

        backRL.setOnClickListener(v -> {
            onBackPressed();

        });
        // Each click unchecks the other box and rechecks this one, so exactly one box stays ticked
        // even when a ticked box is clicked again.
        arabicBox.setOnClickListener(v -> {
            englishBox.setChecked(false);
            arabicBox.setChecked(true);
        });
        englishBox.setOnClickListener(v -> {
            arabicBox.setChecked(false);
            englishBox.setChecked(true);
        });

        saveButton.setOnClickListener(v -> {
            // English is chosen only when its box is ticked; any other state saves Arabic.
            if (englishBox.isChecked()) {
                LocalHelper.setLocale(SettingActivity.this, "en");
            } else {
                LocalHelper.setLocale(SettingActivity.this, "ar");
            }
            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK removes activities above MainActivity, so a standard-launch
            // MainActivity is recreated under the new locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        });

        linkChangeButton.setOnClickListener(v -> {
            changeLinkDialog();
        });
    }

    public void changeLinkDialog() {
        Dialog dialog = new Dialog(SettingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside tap closes the dialog; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.dialog_change_link);
        //region set dialog layout size , gravity
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //endregion
        LinearLayoutCompat linearLayoutCompat = dialog.findViewById(R.id.LL_logout);
        // Direction follows the stored language again, this time for the dialog's own content.
        if (LocalHelper.getLanguage(SettingActivity.this).equals("ar")) {
            linearLayoutCompat.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            linearLayoutCompat.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        AppCompatTextView dialogLogoutTV = dialog.findViewById(R.id.TV_logout);
        AppCompatTextView dialogLogoutConfirmTV = dialog.findViewById(R.id.TV_logoutSure);
        AppCompatButton logoutYes = dialog.findViewById(R.id.BT_ok);
        AppCompatButton logoutNo = dialog.findViewById(R.id.BT_cancel);
        logoutYes.setOnClickListener(v -> {
            // Clears the session and app preferences, then finishes every activity in this task
            // affinity. It also resets the cached service holders of the main screen, notification
            // detail, overtime and check repositories before starting SplashActivity.
            dialog.cancel();
            sessionManager.clearPref();
            AppPreferences.open(SettingActivity.this).clearPref();
            finishAffinity();
            ApiServiceMainScreen.clearServiceMainScreen();
            ApiServiceNotificationDetail.clearServiceNotificationDetail();
            ApiServiceOverTime.clearServiceOverTime();
            ApiServiceCheck.Companion.clearServiceCheck();
            startActivity(new Intent(SettingActivity.this, SplashActivity.class));
        });
        logoutNo.setOnClickListener(v -> {
            // Cancel only closes the dialog; nothing stored changes.
            dialog.cancel();
        });
        dialog.show();
    }
}
