/*
 * Passes the old and new passwords to ChangePasswordApiMethod and relays its outcome unchanged to
 * the ChangePasswordInterface given at construction: onSuccess text goes to setSuccessMessage and
 * onError text to setErrorMessage. It does no validation of its own; the dialog checks the fields,
 * including that old and new differ, before calling changePassword.
 */
package weltalin.com.sa.circle.UI.Login;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ChangePasswordListener;
import weltalin.com.sa.circle.Data.Remote.ChangePasswordApiMethod;

public class ChangePasswordPresenter implements ChangePasswordPresenterIterface{


    private Context context;
    private ChangePasswordInterface changePasswordInterface;
    private ChangePasswordApiMethod changePasswordApiMethod;

    public ChangePasswordPresenter(Context context , ChangePasswordInterface changePasswordInterface) {
        this.context = context;
        this.changePasswordInterface = changePasswordInterface;

        changePasswordApiMethod = new ChangePasswordApiMethod(context);
    }

    @Override
    public void changePassword(String oldPass , String newPass) {
        changePasswordApiMethod.changePassword(oldPass, newPass, new ChangePasswordListener() {
            @Override
            public void onSuccess(String success) {
                changePasswordInterface.setSuccessMessage(success);
            }

            @Override
            public void onError(String error) {
                changePasswordInterface.setErrorMessage(error);
            }
        });
    }
}
