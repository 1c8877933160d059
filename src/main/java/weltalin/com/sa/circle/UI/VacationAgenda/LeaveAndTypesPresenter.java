package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.LeavesAndTypesListener;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Remote.LeavesAndTypesMethod;

/**
 * Fetches the leaves and leave types for one employee and passes the whole response to the view.
 */
public class LeaveAndTypesPresenter implements LeavesAndTypesPresenterinterface {
    private Context context;
    private LeavesAndTypesInterface leavesAndTypesInterface;
    private LeavesAndTypesMethod leavesAndTypesMethod;

    public LeaveAndTypesPresenter(Context context, LeavesAndTypesInterface leavesAndTypesInterface) {
        this.context = context;
        this.leavesAndTypesInterface = leavesAndTypesInterface;
        leavesAndTypesMethod = new LeavesAndTypesMethod(context);
    }

    @Override
    public void getLeavesAndTypes(long employeeId) {
        leavesAndTypesMethod.getLeaveAndTypes(employeeId, new LeavesAndTypesListener() {
            @Override
            public void onResponse(LeavesAndTypesResponse response) {

                // The response goes to the view as received, with no null check here.
                leavesAndTypesInterface.setLeavesAndTypesList(response);
            }

            @Override
            public void onErrorResponse(String error) {
                leavesAndTypesInterface.setErrorMessage(error);
            }
        });
    }
}
