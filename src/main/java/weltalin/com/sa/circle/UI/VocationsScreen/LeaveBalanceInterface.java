/*
 * Receives the employee's leave balances as a list for charting, or an error message.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceList;

public interface LeaveBalanceInterface {
    void setErrorMessage(String message);

    void setBalanceListChart(List<LeaveBalanceList> leaveBalanceList);
}
