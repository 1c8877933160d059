/*
 * Callback that passes an EmployeeAddressResponse to onResponse, or a String message to onError
 * instead.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddressResponse;

public interface AddressListener {
    public void onResponse(EmployeeAddressResponse employeeAddressResponse);

    public void onError(String message);
}
