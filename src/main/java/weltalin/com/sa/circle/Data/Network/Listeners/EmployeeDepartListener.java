/*
 * Callback with two methods: onResponse takes an EmployeeDepartmentResponse object, and onError
 * takes a plain String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;

public interface EmployeeDepartListener {
    public void onResponse(EmployeeDepartmentResponse employeeDepartmentResponse);

    public void onError(String message);
}
