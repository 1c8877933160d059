/*
 * Callback with three independent methods: onSuccess takes a LoginResponse, onError takes a
 * String, and setAlternativeEmployeeResponse takes an AlternativeEmployeeResponse as a separate
 * entry point from the other two.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;

public interface LoginListener {
    public void onSuccess(LoginResponse loginResponse);

    public void onError(String errorMessage);

    public void setAlternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse);
}
