/*
 * Callbacks through which ServerPresenter reports a connection check's result or error message.
 */
package weltalin.com.sa.circle.UI.Server;

import weltalin.com.sa.circle.Data.Network.Model.Main.CheckConnection;

public interface ServerInterface {
    void setSuccessActin(CheckConnection checkConnection);
    void setErrorAction(String message);

}
