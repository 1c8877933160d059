/*
 * Loads leave requests of a given type through LeavesRequestApi. It passes the list unwrapped from
 * the response, or the error text, to the LeaveRequestInterface given at construction.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.LeaveListener;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequestResponse;
import weltalin.com.sa.circle.Data.Remote.LeavesRequestApi;

public class LeaveRequestPresenter implements LeaveRequestPresenterInterface {

    private Context context;
    private LeaveRequestInterface leaveRequestInterface;
    private LeavesRequestApi leavesRequestApi;

    public LeaveRequestPresenter(Context context, LeaveRequestInterface leaveRequestInterface) {
        this.context = context;
        this.leaveRequestInterface = leaveRequestInterface;
        leavesRequestApi = new LeavesRequestApi(context);
    }

    @Override
    public void getLeaveRequests(int type) {
        leavesRequestApi.getLeavesRequest(type, new LeaveListener() {
            @Override
            public void onResponse(LeavesRequestResponse response) {
                // Only the list is passed on; the rest of the response object goes no further than
                // here.
                leaveRequestInterface.setLeaveRequstList(response.getLeavesRequest());

            }

            @Override
            public void onError(String error) {
                leaveRequestInterface.setErrorMessage(error);
            }
        });
    }
}
