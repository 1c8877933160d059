/*
 * Sends a delete request for one leave by id through LeavesRequestApi. It forwards either the
 * response text or the error text to the DeleteVacationInterface given at construction.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.DeleteVacationListener;
import weltalin.com.sa.circle.Data.Remote.LeavesRequestApi;

public class DeleteVacationPresenter {

    private Context context;
    private DeleteVacationInterface deleteVacationInterface;
    private LeavesRequestApi leavesRequestApi;

    public DeleteVacationPresenter(Context context, DeleteVacationInterface deleteVacationInterface) {
        this.context = context;
        this.deleteVacationInterface = deleteVacationInterface;
        leavesRequestApi = new LeavesRequestApi(context);
    }

    /**
     * The request is asynchronous, so the caller gets nothing back here. The outcome arrives later
     * through setSuccessMessage or setErrorMessage on the interface.
     */
    public void deleteVacation(long leaveId){
        leavesRequestApi.deleteVacation(leaveId, new DeleteVacationListener() {
            @Override
            public void onResponse(String response) {
                deleteVacationInterface.setSuccessMessage(response);
            }

            @Override
            public void setError(String error) {
                deleteVacationInterface.setErrorMessage(error);
            }
        });
    }
}
