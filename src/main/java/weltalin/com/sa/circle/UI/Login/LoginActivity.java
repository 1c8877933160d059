/*
 * Shows the sign-in screen, sends the entered credentials through LoginPresenter, and decides
 * where the user goes next. onCreate builds the helpers, binds the views and listeners, and sets
 * the layout direction from the stored language. It then skips straight to MainActivity when a
 * remembered login with an accepted policy is stored. A login click fetches the Firebase instance
 * token first and only then calls the presenter, which answers through onResponse or onError.
 * SessionManager is the shared state: it is read at start and written after a successful response.
 */
package weltalin.com.sa.circle.UI.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.AppPreferences;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_Policy;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.CompanyPolicy.RemotePDFActivity;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Home.MainActivity;

public class LoginActivity extends AppCompatActivity implements LoginInterface {
    private AppCompatEditText userET;
    private AppCompatEditText passwordET;
    private AppCompatImageView userIV;
    private AppCompatImageView passwordIV;
    private AppCompatButton loginBT;
    private ProgressBar progressBar;
    private LoginPresenter loginPresenter;
    /**
     * Hold the entered user name (with Arabic digits converted) and password, so onResponse can
     * store them in the session after the asynchronous login returns.
     */
    private String userName;
    private String password;
    private SessionManager sessionManager;
    private AppCompatImageView showPasswordIv;
    private CheckBox rememberMeCB;
    /**
     * Mirrors the remember-me checkbox; it is saved only when a login succeeds and is read at the
     * next start by the check in onCreate.
     */
    private Boolean rememberMe = false;
    private AppCompatTextView companyName;
    private AppCompatTextView forgerPassword;
    private ChangePasswordDialog changePasswordDialog;
    private LinearLayoutCompat containerLL;
    private AppCompatTextView link;
    private AppResources appResources;
    private RelativeLayout passRL;
    private RelativeLayout userNamRL;
    /**
     * Set from the server's approval flag in onResponse to choose between the policy document
     * screen and the home screen.
     */
    private boolean isPolicyAgree = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        appResources = new AppResources(this);
        // The activity is both the context and the LoginInterface callback, so login results come
        // back to onResponse or onError.
        loginPresenter = new LoginPresenter(this, this);
        sessionManager = new SessionManager(this);
        changePasswordDialog = new ChangePasswordDialog(this);
        // Views must be bound before setListener and the language block below use them.
        setReferences();
        setListener();
        // Any language other than "en" is laid out right-to-left. The company name is taken from
        // the stored name in the matching language and is left as in the layout when none is
        // stored.
        if (LocalHelper.getLanguage(LoginActivity.this).equals("en")) {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            if (sessionManager.getCompanyEnglishName() != null) companyName.setText(sessionManager.getCompanyEnglishName());
        } else {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            passwordET.setGravity(Gravity.END);
           if (sessionManager.getCompanyArabicName()!=null) companyName.setText(sessionManager.getCompanyArabicName());

        }
        // The form is bypassed only when a remember-me choice and an accepted policy are both
        // stored; an unaccepted policy sends the user back through login so onResponse can show
        // the policy document.
        if (sessionManager.getStoredRememberCheck()&&sessionManager.getPolicyDocumentStatus()) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }else {
            String text = sessionManager.getServerLink();
            // Drops the last 12 characters of the stored server link before display, so the stored
            // value must be at least that long; for a 30-character link, characters 0 to 17 are
            // shown.
            String newText = text.substring(0, text.length() - 12);
            link.setText(newText);
            userET.setFocusable(true);
        }
    }

    private void setReferences() {
        userET = findViewById(R.id.ET_userName);
        passwordET = findViewById(R.id.ET_password);
        userIV = findViewById(R.id.IV_userIcon);
        passwordIV = findViewById(R.id.IV_lock);
        loginBT = findViewById(R.id.BT_login);
        progressBar = findViewById(R.id.PB_loading);
        showPasswordIv = findViewById(R.id.IV_showPassword);
        rememberMeCB = findViewById(R.id.CB_remember);
        companyName = findViewById(R.id.TV_serverName);
        forgerPassword = findViewById(R.id.TV_forget_password);
        containerLL = findViewById(R.id.LL_container);
        link = findViewById(R.id.TV_link);
        passRL = findViewById(R.id.RL_pass);
        userNamRL = findViewById(R.id.RL_userName);
    }

    private void setListener() {
        // A focused field turns light green and shows the highlighted icon; losing focus restores
        // black text and the plain icon.
        userET.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                userET.setTextColor(getResources().getColor(R.color.lightGreen));
                userIV.setImageDrawable(getResources().getDrawable(R.drawable.user_h));
            } else {
                userET.setTextColor(getResources().getColor(R.color.black));
                userIV.setImageDrawable(getResources().getDrawable(R.drawable.user));
            }
        });

        passwordET.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                passwordET.setTextColor(getResources().getColor(R.color.lightGreen));
                passwordIV.setImageDrawable(getResources().getDrawable(R.drawable.lock_h));
            } else {
                passwordET.setTextColor(getResources().getColor(R.color.black));
                passwordIV.setImageDrawable(getResources().getDrawable(R.drawable.lock));
            }
        });

        // The keyboard's Go action on the password field runs the same path as tapping the login
        // button.
        passwordET.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_GO) {
                loginBT.performClick();
                return true;
            }

            return false;
        });

        loginBT.setOnClickListener(v -> {
            // Without a network connection no login is tried; the error screen opens with the
            // no-network flag instead.
            if (appResources.isConnectedNetwork()) {
                userName = userET.getText().toString();
                password = passwordET.getText().toString();
                // Both validation calls run before the check below, so an empty user name does not
                // stop the password field from being checked too.
                FUtilsValidation.isEmpty(userET, getResources().getString(R.string.empty_email));
                FUtilsValidation.isEmpty(passwordET, getResources().getString(R.string.empty_pass));
                // The emptiness check uses the untrimmed text, so a value of only spaces passes
                // here and reaches the presenter as an empty string after trim().
                if (!userName.equals("") && !password.equals("")) {
                    // Arabic-script digits in the user name are converted by AppResources before
                    // sending.
                    userName = AppResources.replaceArabicNumbers(userName);
                    // The login request waits for the Firebase instance ID task so the token can
                    // be saved in the session first; if the task fails, a toast is shown and no
                    // login request is made.
                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                FancyToast.makeText(LoginActivity.this, getResources().getString(R.string.google_service_support), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                                return;
                            }
                            if (task.isComplete()) {
                                String token = task.getResult().getToken();
                                if (token != null) {
                                    sessionManager.saveFireBaseToken(token);
                                }
                                // The button is hidden while the request runs so it cannot be
                                // tapped again; onError brings it back, while a successful
                                // response finishes the activity.
                                progressBar.setVisibility(View.VISIBLE);
                                loginBT.setVisibility(View.GONE);
                                loginPresenter.login(userName.trim(), password.trim());
                            }
                        }
                    });

                }
            } else {
                Intent i = new Intent(LoginActivity.this, ErrorActivity.class);
                i.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(i);
            }
        });

        // Holding the eye icon shows the password as plain text; lifting the finger or a cancelled
        // gesture masks it again. Returning true consumes the touch so the up and cancel events
        // are delivered here.
        showPasswordIv.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // show password
                    passwordET.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Moves the cursor back to the end after the input type is changed.
                    passwordET.setSelection(passwordET.getText().length());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    passwordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordET.setSelection(passwordET.getText().length());
                    break;
                default:
                    break;
            }
            return true;
        });

        rememberMeCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) rememberMe = true;
            else rememberMe = false;
        });

        // No reset flow is started; tapping only shows a warning toast.
        forgerPassword.setOnClickListener(v -> {
            FancyToast.makeText(LoginActivity.this, getResources().getString(R.string.forget_password), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
        });
    }

    @Override
    public void onResponse(LoginResponse model) {
        // On success the session is filled before navigation: user, employee and manager ids with
        // the entered credentials, the remember-me choice, the company id when present, employee
        // data, both company names, the policy link and its approval status.
        if (model != null) {
            sessionManager.createLoginSession(model.getEmployee().getUserId(), model.getEmployee().getEmpployeeId(), userName, password, model.getEmployee().getManagerId());
            sessionManager.saveRememberCheck(rememberMe);
            if (model.getEmployee().getCompanyId()!=null) sessionManager.saveCompanyId(model.getEmployee().getCompanyId());
            progressBar.setVisibility(View.GONE);
            sessionManager.saveEmployeeData(model.getEmployee());
            sessionManager.saveCompanyArabicName(model.getEmployee().getCompanyArabicName());
            sessionManager.saveCompanyEnglishName(model.getEmployee().getCompanyEnglishName());
            sessionManager.savePolicyDocument(model.getPdfLink());
            sessionManager.savePolicyStatus(model.getEmployee().isApprovePolicy());
            isPolicyAgree = model.getEmployee().isApprovePolicy();
            // The policy document screen opens only when the employee has not approved the policy
            // and the server reports that a document exists; otherwise the home screen opens with
            // a success toast. Either way this activity finishes.
            if (!isPolicyAgree&& model.getPdfIsExists()) {
                startActivity(new Intent(this, RemotePDFActivity.class)
                        .putExtra("activity_type", EN_Policy.LOGIN.getValue()));
                finish();
            } else {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                FancyToast.makeText(LoginActivity.this, getResources().getString(R.string.login_success), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
                finish();
            }
        }
    }

    @Override
    public void alternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse) {

    }

    @Override
    public void onError(String errorMessage) {
        FancyToast.makeText(LoginActivity.this, errorMessage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        progressBar.setVisibility(View.GONE);
        loginBT.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        sessionManager.setIsNotification(false);
        AppPreferences.open(this).setIsNotification(false);
        super.onBackPressed();
    }
}
