/*
 * Sends an accept or reject decision on an excuse through ExecuseApiMethod and passes the outcome
 * to the view interface given at construction. A response goes to acceptRejectMessage and an error
 * string goes to setErrorMessage.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.AcceptRejectExcuseListener;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Remote.ExecuseApiMethod;

public class AcceptRejectExcusePresenter {

    private Context context;
    private AcceptRejectExcuseInterface acceptRejectExcuseInterface;
    private ExecuseApiMethod execuseApiMethod;

    public AcceptRejectExcusePresenter(Context context,AcceptRejectExcuseInterface acceptRejectExcuseInterface) {
        this.context = context;
        this.acceptRejectExcuseInterface=acceptRejectExcuseInterface;
        execuseApiMethod=new ExecuseApiMethod(context);
    }

    /**
     * All four arguments go unchanged to the API call; the result reaches the view only through
     * the listener, never as a return value.
     */
    public void AcceptRejectExcuse(long excuseId, long acceptRejectValue,boolean rejectAfterApprove, String notes) {
        execuseApiMethod.acceptOrRejectExcuse(excuseId, acceptRejectValue,rejectAfterApprove, notes, new AcceptRejectExcuseListener() {
            @Override
            public void onResponse(GeneralResponse generalResponse) {
                acceptRejectExcuseInterface.acceptRejectMessage(generalResponse);
            }

            @Override
            public void onError(String error) {
                acceptRejectExcuseInterface.setErrorMessage(error);
            }
        });
    }
}
