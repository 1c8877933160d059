/*
 * Two-method callback: onResponse is handed a GeneralResponse object, and onError is handed only a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;

public interface AcceptRejectExcuseListener {
    public void onResponse(GeneralResponse generalResponse);

    public void onError(String errorMssage);
}
