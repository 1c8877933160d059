/*
 * Loads employees and departments for a request type and hands them to the screen. The class
 * implements the presenter contract and builds its own EmployeDepartmentApiMethod from the
 * context. getEmployeeAndDepartments passes the request type to getDepartmentEmployee with a
 * listener. That listener forwards the whole EmployeeDepartmentResponse to
 * setEmployeeAndDepartments, or the error text to setErrorMessage.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeDepartListener;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Remote.EmployeDepartmentApiMethod;

public class EmloyeeDepartmentPresenter implements EmployeeDepartmentPresenterInterface {
    private EmployeeDepartmentInterface employeeDepartmentInterface;
    private Context context;
    private EmployeDepartmentApiMethod employeDepartmentApiMethod;

    public EmloyeeDepartmentPresenter(Context context, EmployeeDepartmentInterface employeeDepartmentInterface) {
        this.context = context;
        this.employeeDepartmentInterface = employeeDepartmentInterface;
        this.employeDepartmentApiMethod = new EmployeDepartmentApiMethod(context);
    }

    /**
     * requestType goes to the API unchecked, and the response object is forwarded as received
     * rather than unpacked.
     */
    public void getEmployeeAndDepartments(int requestType) {
        employeDepartmentApiMethod.getDepartmentEmployee(requestType, new EmployeeDepartListener() {
            @Override
            public void onResponse(EmployeeDepartmentResponse employeeDepartList) {
                employeeDepartmentInterface.setEmployeeAndDepartments(employeeDepartList);
            }

            @Override
            public void onError(String ErrorMessage) {
                employeeDepartmentInterface.setErrorMessage(ErrorMessage);
            }
        });
    }
}
