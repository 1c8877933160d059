/*
 * Callback with two methods: onResponse takes a LeaveBalanceResponse object, and onError takes a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceResponse;

public interface EmployeeBalanceListener {
    public void onResponse(LeaveBalanceResponse leaveBalanceResponse);

    public void onError(String message);
}
