/*
 * Relays a manager's accept or reject decision on a leave request to the server and passes the
 * outcome back to the screen. The constructor builds its own LeavesRequestApi from the given
 * context. acceptRejectVacation forwards its four arguments unchanged, and its anonymous listener
 * routes a GeneralResponse to acceptRejectMessage or an error string to setErrorMessage on the
 * AcceptRejectVacationInterface.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.AcceptOrRejectVacationListener;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Remote.LeavesRequestApi;

public class AcceptRejectVacationPresenter {
    private Context context;
    private LeavesRequestApi leavesRequestApi;
    private AcceptRejectVacationInterface acceptRejectVacationInterface;

    public AcceptRejectVacationPresenter(Context context, AcceptRejectVacationInterface acceptRejectVacationInterface) {
        this.context = context;
        this.acceptRejectVacationInterface = acceptRejectVacationInterface;
        this.leavesRequestApi = new LeavesRequestApi(context);
    }

    /**
     * The arguments are passed through in the same order without checks. Whichever listener method
     * the API calls decides which interface method the screen receives.
     */
    public void acceptRejectVacation(long leaveRequsetId , long leavestatus , boolean isValid , String Noted
                                        ) {
        leavesRequestApi.acceptOrRejectVacation( leaveRequsetId , leavestatus , isValid , Noted ,
                new AcceptOrRejectVacationListener() {
                    @Override
                    public void onResponse(GeneralResponse generalResponse) {
                        acceptRejectVacationInterface.acceptRejectMessage(generalResponse);
                    }

                    @Override
                    public void onError(String ErrorMessage) {
                        acceptRejectVacationInterface.setErrorMessage(ErrorMessage);


                    }
                });
    }
}
