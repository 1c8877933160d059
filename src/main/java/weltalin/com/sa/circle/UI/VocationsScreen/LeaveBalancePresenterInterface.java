/*
 * Contract for requesting one employee's leave balances by id.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

public interface LeaveBalancePresenterInterface {

    void getLeaveBalance(long employeeId);
}
