/*
 * Fetches excuse requests through the remote API helper and passes the outcome to the view
 * interface: the request list on a non-null response, the message on error. The presenter keeps no
 * data of its own; each call to getEmployeeExecuses starts a new request, and its listener reports
 * back whenever the helper invokes it.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ExecuseListener;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseRequestResponse;
import weltalin.com.sa.circle.Data.Remote.ExecuseApiMethod;

public class ExecusePresenter implements ExecusePresenterInterface {

    private Context context;
    private ExecuseInterface execuseInterface;
    private ExecuseApiMethod execuseApiMethod;

    public ExecusePresenter(Context context, ExecuseInterface execuseInterface) {
        this.context = context;
        this.execuseInterface = execuseInterface;
        execuseApiMethod = new ExecuseApiMethod(context);

    }

    @Override
    public void getEmployeeExecuses(int type) {
        // type is passed to the API helper unchanged, so its meaning is set there.
        execuseApiMethod.getExecuseRequest(type, new ExecuseListener() {

            @Override
            public void onResponse(ExecuseRequestResponse executeRequestResponse) {
                // A null response is dropped without notice, so the view receives neither a list
                // nor an error for it.
                if (executeRequestResponse != null){
                    execuseInterface.setLeaveRequstList(executeRequestResponse.getExcuseRequest());
                }
            }

            @Override
            public void onError(String message) {
                execuseInterface.setErrorMessage(message);
            }
        });
    }

}
