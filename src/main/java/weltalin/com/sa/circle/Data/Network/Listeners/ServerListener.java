/*
 * Callback that hands a CheckConnection object to onSuccess, or a String message to onError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Main.CheckConnection;

public interface ServerListener {
    public void onSuccess(CheckConnection checkConnection);
    public void onError(String message);
}
