/*
 * Submits one excuse request through the remote API helper and relays the reply to the view: the
 * onResponse message goes to setSuccessMessage and the onError message to setErrorMessage. The
 * view hears nothing until the helper calls back.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.SendExcuseListener;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Remote.ExecuseApiMethod;

public class SendExcusePresenter implements SendExcusePresenterInterface {

    private Context context;
    private SendExcuseInterface sendExcuseInterface;
    private ExecuseApiMethod execuseApiMethod;

    public SendExcusePresenter(Context context, SendExcuseInterface sendExcuseInterface) {
        this.context = context;
        this.sendExcuseInterface = sendExcuseInterface;
        execuseApiMethod = new ExecuseApiMethod(context);

    }

    @Override
    public void sendExcuseRequest(ExcuseRequest excuseRequest) {
        execuseApiMethod.sendExcuseRequest(excuseRequest, new SendExcuseListener() {

            @Override
            public void onResponse(String msg) {
                // The reply string goes to the view unchanged; no parsing or check is done here.
                sendExcuseInterface.setSuccessMessage(msg);
            }

            @Override
            public void onError(String message) {
                sendExcuseInterface.setErrorMessage(message);
            }
        });
    }

}
