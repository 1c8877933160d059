/*
 * Callback a view implements to receive the fetched leave request list, or an error text, from
 * LeaveRequestPresenter.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;

public interface LeaveRequestInterface {

    void setLeaveRequstList(List<LeavesRequest> leavesRequests);
     void setErrorMessage(String message);

}
