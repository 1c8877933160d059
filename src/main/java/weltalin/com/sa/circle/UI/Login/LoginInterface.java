/*
 * Callbacks through which LoginPresenter returns login results, alternative-employee results or
 * error messages to a screen.
 */
package weltalin.com.sa.circle.UI.Login;

import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;

public interface LoginInterface {

    void onResponse(LoginResponse model);
    void alternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse);
    void onError(String errorMessage);
}
