package weltalin.com.sa.circle.UI.VocationsScreen;

/**
 * Contract for loading employees and departments by department id.
 */
public interface EmployeeDepartmentPresenterInterface {

    void getEmployeeAndDepartments(int departmentId);
}
