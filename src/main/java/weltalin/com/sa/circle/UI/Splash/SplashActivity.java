/*
 * Launch screen that checks the app's version code against the one the server reports, then routes
 * to the main or login screen. onCreate picks the locale, requests the Firebase token, shows the
 * version label and either opens the server dialog or starts observing SplashViewModel. A matching
 * version leads to openActivity. A mismatch or a request error leads to a dialog that cannot be
 * dismissed, and its button closes the activity. Delayed navigation goes through splashHandler,
 * whose pending callbacks onDestroy removes.
 */
package weltalin.com.sa.circle.UI.Splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;
import java.util.Set;

import weltalin.com.sa.circle.Data.Prefs.AppPreferences;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Login.LoginActivity;
import weltalin.com.sa.circle.UI.Server.ServerDialog;
import weltalin.com.sa.circle.BuildConfig;

public class SplashActivity extends AppCompatActivity {
    /**
     * The two dialog types decide the button label and whether pressing it opens the store.
     */
    private static final int SERVER_VERSION_TYPE = 1, APP_VERSION_TYPE = 2;
    private SessionManager sessionManager;
    private ServerDialog serverDialog;
    private SplashViewModel viewModel;
    private Dialog dialog;
    /**
     * Milliseconds openActivity waits before moving on.
     */
    public int SPLASH_DISPLAY_LENGTH = 3000;
    String not;
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        serverDialog = new ServerDialog(this);
        sessionManager = new SessionManager(this);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // Arabic is forced when no language or no server link is stored, so the first-run server
        // dialog appears in Arabic.
        if (LocalHelper.getLanguage(SplashActivity.this) == null || LocalHelper.getLanguage(SplashActivity.this).equals("") || sessionManager.getServerLink().equals("")) {
            LocalHelper.setLocale(this, "ar");
        } else {
            LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        }

        // The token request runs asynchronously; a failed task or a null token saves nothing.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    String token = task.getResult().getToken();
                    if (token != null) {
                        sessionManager.saveFireBaseToken(token);
                        Log.e("token1", token);
                    }

                });

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initAppVersion();
        // Without a server link the version check cannot run, so only the server dialog is shown
        // and observers() is not reached from here.
        if (sessionManager.getServerLink().equals("")) {
            serverDialog.showServerDialog();
        } else
            observers();
    }

    /**
     * A launch carrying Firebase message extras marks the session as opened from a notification,
     * and if the user chose to be remembered, MainActivity opens at once. Every other case waits
     * SPLASH_DISPLAY_LENGTH, then shows the server dialog if the link is still empty or goes to
     * LoginActivity.
     */
    private void openActivity() {
        Intent getIntent = getIntent();
        if (getIntent != null) {
            Bundle extras = getIntent.getExtras();
            if (extras != null) {
                Set<String> keys = extras.keySet();
                if (keys.contains("google.message_id")
                        || keys.contains("google.delivered_priority")
                        || keys.contains("google.sent_time")
                        || keys.contains("google.ttl")
                        || keys.contains("from")
                        || keys.contains("collapse_key")
                ) {
                    // The flag is stored before the remember check, so it is set even when the
                    // delayed login path follows.
                    AppPreferences.open(this).setIsNotification(true);
                    if(sessionManager.getStoredRememberCheck()) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                        return;
                    }
                }
            }
        }
        splashHandler.postDelayed(() -> {
            if (sessionManager.getServerLink().equals("")){
                serverDialog.showServerDialog();}
            else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed navigation so a destroyed splash does not start
        // LoginActivity or show the server dialog afterwards.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initAppVersion() {
        AppCompatTextView tv_version = findViewById(R.id.tv_version);
        // Prints the label followed by " 1.0.13[14]"; the version code in brackets is the value
        // compared in observers().
        tv_version.setText(getString(R.string.version).concat(" ").concat(BuildConfig.VERSION_NAME).concat(String.format(Locale.ENGLISH, "[%1$d]", BuildConfig.VERSION_CODE)));
    }

    private void observers() {
        viewModel.getVersionAndMainScreenIcons();
        // This app's version code is compared with the version the server expects
        viewModel.getSuccessMessage().observe(this, s -> {
            // The string is parsed as a float: with code 14, "14" opens the next screen, "15"
            // means the app is older and the update dialog shows, and "13" means the server is
            // older and the server-version message shows.
            if (BuildConfig.VERSION_CODE > Float.parseFloat(s)) {
                checkVersionDialog(getString(R.string.error_server_version), SERVER_VERSION_TYPE);
            } else if (BuildConfig.VERSION_CODE < Float.parseFloat(s)) {
                checkVersionDialog(getString(R.string.error_mobile_version), APP_VERSION_TYPE);
            } else if (BuildConfig.VERSION_CODE == Float.parseFloat(s))
                openActivity();
        });

        // Any request error reuses the server-version dialog, so its button reads ok and only
        // closes the activity.
        viewModel.getErrorMessage().observe(this, s -> {
            checkVersionDialog(s, SERVER_VERSION_TYPE);
        });
    }

    /**
     * Builds a centered dialog with a transparent background that back and outside touches cannot
     * dismiss, so its button is the only way out.
     */
    public void checkVersionDialog(String msg, int type) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_app_version);

        WindowManager.LayoutParams layout = new WindowManager.LayoutParams();
        layout.copyFrom(dialog.getWindow().getAttributes());
        layout.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layout.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutCompat ll_logout = dialog.findViewById(R.id.LL_logout);
        // Only "ar" gets right-to-left here; any other language is left-to-right.
        if (LocalHelper.getLanguage(SplashActivity.this).equals("ar")) {
            ll_logout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            ll_logout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        AppCompatTextView TV_logout = dialog.findViewById(R.id.TV_logout);

        AppCompatTextView logoutSure = dialog.findViewById(R.id.TV_logoutSure);
        logoutSure.setText(msg);
        AppCompatButton BT_okLogout = dialog.findViewById(R.id.BT_okLogoutButton);
        switch (type) {
            case SERVER_VERSION_TYPE:
                BT_okLogout.setText(getString(R.string.ok));
                break;
            case APP_VERSION_TYPE:
                BT_okLogout.setText(getString(R.string.update));
                break;
        }
        // Both types end with finish(), so the splash never moves past a version dialog; the
        // update type first opens the store.
        BT_okLogout.setOnClickListener(v -> {
            if (type == APP_VERSION_TYPE)
                openGooglePlayStore();
            dialog.cancel();
            finish();
        });
        dialog.show();
    }

    /**
     * Tries the store app's market scheme and falls back to the web listing when no activity
     * handles it.
     */
    private void openGooglePlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
