/*
 * Requests an employee's leave balances and hands the list to the screen for a chart. The
 * constructor builds a LeavesAndTypesMethod from the context. getLeaveBalance passes the employee
 * id to getEmployeeBalance. Its listener unwraps the response into its LeaveBalanceList items for
 * setBalanceListChart, or forwards the error text to setErrorMessage.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeBalanceListener;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceResponse;
import weltalin.com.sa.circle.Data.Remote.LeavesAndTypesMethod;

public class LeaveBalancePresenter implements LeaveBalancePresenterInterface {
    private LeaveBalanceInterface leaveBalanceInterface;
    private Context context;
    private LeavesAndTypesMethod leavesAndTypesMethod;

    public LeaveBalancePresenter(Context context, LeaveBalanceInterface leaveBalanceInterface) {
        this.context = context;
        this.leaveBalanceInterface = leaveBalanceInterface;
        this.leavesAndTypesMethod = new LeavesAndTypesMethod(context);
    }

    public void getLeaveBalance(long employeeId) {
        leavesAndTypesMethod.getEmployeeBalance(employeeId, new EmployeeBalanceListener() {
            @Override
            public void onResponse(LeaveBalanceResponse leaveBalanceResponse) {
                // Only the list is passed on, so the screen never sees the rest of the response.
                leaveBalanceInterface.setBalanceListChart(leaveBalanceResponse.getLeaveBalanceList());
            }

            @Override
            public void onError(String ErrorMessage) {
                leaveBalanceInterface.setErrorMessage(ErrorMessage);
            }
        });
    }
}
