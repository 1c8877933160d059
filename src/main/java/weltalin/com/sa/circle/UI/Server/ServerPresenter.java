/*
 * Runs the server check for a ServerInterface view. checkConnection hands the address to
 * ServerApiMethod, and the listener passes a CheckConnection result to setSuccessActin or a
 * message to setErrorAction. Nothing per request is stored, so each call starts an independent
 * request.
 */
package weltalin.com.sa.circle.UI.Server;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ServerListener;
import weltalin.com.sa.circle.Data.Network.Model.Main.CheckConnection;
import weltalin.com.sa.circle.Data.Remote.ServerApiMethod;

public class ServerPresenter implements ServerPresenterInterface{

    private Context context;
    private ServerInterface serverInterface;
    private ServerApiMethod serverApiMethod;
    public ServerPresenter(Context context,ServerInterface serverInterface) {
        this.context = context;
        this.serverInterface = serverInterface;
        // Built once per presenter from the same context the view passed in.
        serverApiMethod = new ServerApiMethod(context);
    }
    @Override
    public void checkConnection(String serverLink) {
        serverApiMethod.checkConnection(serverLink, new ServerListener() {
            @Override
            public void onSuccess(CheckConnection checkConnection) {
                serverInterface.setSuccessActin(checkConnection);
            }

            @Override
            public void onError(String message) {
                serverInterface.setErrorAction(message);
            }
        });
    }
}
