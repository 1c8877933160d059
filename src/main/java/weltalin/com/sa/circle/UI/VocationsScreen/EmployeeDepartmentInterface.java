/*
 * Receives the combined employee and department response, or an error message, from the presenter.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;

public interface EmployeeDepartmentInterface {
    void setEmployeeAndDepartments(EmployeeDepartmentResponse employeeDepartmentResponse);

    void setErrorMessage(String message);
}
