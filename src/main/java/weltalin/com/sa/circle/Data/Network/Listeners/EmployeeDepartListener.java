package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;

/**
 * The parameter is named employeeBankResponse but its type is EmployeeDepartmentResponse.
 */
public interface EmployeeDepartListener {
    public void onResponse(EmployeeDepartmentResponse employeeBankResponse);

    public void onError(String message);
}
