/*
 * Connects screens to LoginApiMethod: each public method starts one remote call and forwards the
 * listener callbacks to the screen's interface. The constructor used decides the callback target.
 * login and getAlternativeEmployee need the LoginInterface constructor, while UpdatePolicies and
 * getPolicyFile need the UpdateDataInterface one; the other field stays null. No state is kept
 * between calls besides these references.
 */
package weltalin.com.sa.circle.UI.Login;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.LoginListener;
import weltalin.com.sa.circle.Data.Network.Listeners.UpDateDataListener;
import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Remote.LoginApiMethod;
import weltalin.com.sa.circle.UI.PersonalDataScreen.UpdateDataInterface;

public class LoginPresenter implements LoginPresenterInterface {

   private Context context;
   private LoginInterface loginInterface;
   private LoginApiMethod loginApiMethod;
   private UpdateDataInterface updateDataInterface;

    /**
     * Used by the login screen; only loginInterface is set.
     */
    public LoginPresenter(Context context, LoginInterface loginInterface) {
        this.context = context;
        this.loginInterface = loginInterface;
        this.loginApiMethod = new LoginApiMethod(context);
    }

    /**
     * Used by screens that update policy data; only updateDataInterface is set.
     */
    public LoginPresenter(Context context, UpdateDataInterface updateDataInterface) {
        this.context = context;
        this.updateDataInterface = updateDataInterface;
        this.loginApiMethod = new LoginApiMethod(context);
    }

    @Override
    public void login(String userName, String password) {

        // Only the success and error callbacks are forwarded; the alternative-employee callback is
        // ignored on this path.
        loginApiMethod.login(userName, password, new LoginListener() {
            @Override
            public void onSuccess(LoginResponse model) {
                loginInterface.onResponse(model);
            }

            @Override
            public void setAlternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse) {

            }

            @Override
            public void onError(String error) {
                loginInterface.onError(error);
            }
        });
    }

    /**
     * Sends the policy decision flags with the device name, model and creation date; the server's
     * success or error message goes to updateDataInterface.
     */
    public void UpdatePolicies(boolean isRejected, boolean isSeen, boolean isApproved, String mobileName, String creationDate, String mobileModel){
        loginApiMethod.UpdatePolicies(isRejected, isSeen, isApproved, mobileName, creationDate, mobileModel, new UpDateDataListener() {
            @Override
            public void onResponse(String successMessage) {
                updateDataInterface.setSuccessMessage(successMessage);
            }

            @Override
            public void onError(String error) {
                updateDataInterface.seterrorMessage(error);
            }
        });
    }
    /**
     * The file string from the response is handed to pdfFile; errors go to seterrorMessage.
     */
    public void getPolicyFile(){
        loginApiMethod.getPolicyFile(new UpDateDataListener() {
            @Override
            public void onResponse(String file) {
                updateDataInterface.pdfFile(file);
            }

            @Override
            public void onError(String error) {
                updateDataInterface.seterrorMessage(error);
            }
        });
    }
    public void getAlternativeEmployee(long employeeId){
        // The reverse of login: only the alternative-employee result and errors are forwarded, and
        // a plain login response is ignored.
        loginApiMethod.getAlternativeEmployee(employeeId, new LoginListener() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {

            }

            @Override
            public void setAlternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse) {
                loginInterface.alternativeEmployeeResponse(alternativeEmployeeResponse);
            }

            @Override
            public void onError(String error) {
                loginInterface.onError(error);

            }
        });
    }

}
