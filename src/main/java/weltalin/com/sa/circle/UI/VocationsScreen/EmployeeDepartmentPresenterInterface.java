package weltalin.com.sa.circle.UI.VocationsScreen;

/**
 * Contract for loading employees and departments for a request type.
 */
public interface EmployeeDepartmentPresenterInterface {

    void getEmployeeAndDepartments(int requestType);
}
