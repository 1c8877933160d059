/*
 * Builds and shows a centred, untitled change-password dialog and acts as the callback for
 * ChangePasswordPresenter. On Save it checks the network, validates the three fields and hands the
 * old and new passwords to the presenter while swapping the button for a spinner. The presenter
 * answers through setSuccessMessage, which toasts and closes the dialog, or setErrorMessage, which
 * toasts and restores the button so the user can retry. Both callbacks use fields that
 * changePassword sets, so it must have been called first.
 */
package weltalin.com.sa.circle.UI.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class ChangePasswordDialog implements ChangePasswordInterface{

    private ChangePasswordPresenter changePasswordPresenter;

    private Context context;
    private Dialog changePassword;
    private SessionManager sessionManager;

    private ProgressBar progressBar;
    private AppCompatButton saveBtn;
    private AppResources appResources;

    /**
     * Only creates the presenter and helpers; no dialog or view exists until changePassword is
     * called.
     */
    public ChangePasswordDialog(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
        changePasswordPresenter = new ChangePasswordPresenter(context , this);
        appResources = new AppResources(context);
    }

    public void changePassword(){

        changePassword = new Dialog(context);
        changePassword.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changePassword.setContentView(R.layout.dialog_change_password);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(changePassword.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        changePassword.getWindow().setAttributes(lp);
        // With a transparent window background only the layout's own drawing is visible, not the
        // default dialog background.
        changePassword.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayoutCompat containerLL = changePassword.findViewById(R.id.container);

        // Only the code "ar" gives right-to-left; every other language, including an unknown one,
        // is laid out left-to-right.
        if(LocalHelper.getLanguage(context).equals("ar")){

            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        }else{
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        saveBtn = changePassword.findViewById(R.id.BT_login);
        AppCompatEditText oldPasswordET = changePassword.findViewById(R.id.ET_oldPassword);
        AppCompatEditText newPasswordET = changePassword.findViewById(R.id.ET_newPassword);
        AppCompatEditText passwordAgainET = changePassword.findViewById(R.id.ET_passwordAgain);
        progressBar = changePassword.findViewById(R.id.PB_loadingPort);

        saveBtn.setOnClickListener(view -> {
            // Offline taps open the error screen and skip validation entirely; online taps run the
            // checks below.
            if(appResources.isConnectedNetwork()){
                // The && chain stops at the first failing check: each field is tested for
                // emptiness in order, then the new password against its repetition, and the
                // request goes out only if all four pass. For example, old "a", new "b", again "c"
                // passes the empty checks and fails isPasswordEqual.
                if(!FUtilsValidation.isEmpty(oldPasswordET , context.getResources().getString(R.string.old_password_error))
                        && !FUtilsValidation.isEmpty(newPasswordET , context.getResources().getString(R.string.new_password_error))
                        && !FUtilsValidation.isEmpty(passwordAgainET , context.getResources().getString(R.string.new_password2_error))
                        && FUtilsValidation.isPasswordEqual(newPasswordET ,passwordAgainET , context.getResources().getString(R.string.match_password_error) )){

                    // A new password identical to the old one is refused locally with an error
                    // toast, so no request is made and the button stays visible.
                    if(oldPasswordET.getText().toString().equals(newPasswordET.getText().toString())){
                        FancyToast.makeText(context , context.getResources().getString(R.string.password_match) , FancyToast.LENGTH_SHORT , FancyToast.ERROR , false).show();
                    }else{
                        changePasswordPresenter.changePassword(oldPasswordET.getText().toString() , newPasswordET.getText().toString());
                        // Hiding the button while the request is pending stops a second
                        // submission; setErrorMessage brings it back.
                        saveBtn.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                Intent error = new Intent(context , ErrorActivity.class);
                error.putExtra("flagCheck", EN_Error.NoNet.getValue());
                context.startActivity(error);
            }

        });
        // Returning false leaves the event unconsumed, so the click listener above still fires.
        // Down sets light green, and up and cancel set the dark colour back.
        saveBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(context.getResources().getColor(R.color.lightGreen));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    v.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    break;
                }
            }
            return false;
        });

        changePassword.show();
    }

    @Override
    public void setSuccessMessage(String msg) {
        FancyToast.makeText(context , msg ,FancyToast.LENGTH_SHORT , FancyToast.SUCCESS , false).show();
        // On success the dialog closes rather than restoring the button, so the next change starts
        // from a fresh changePassword call.
        changePassword.dismiss();
    }

    @Override
    public void setErrorMessage(String msg) {
        FancyToast.makeText(context , msg ,FancyToast.LENGTH_SHORT , FancyToast.ERROR , false).show();
        // Restores the Save button and hides the spinner so the user can correct the input and
        // submit again.
        saveBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
