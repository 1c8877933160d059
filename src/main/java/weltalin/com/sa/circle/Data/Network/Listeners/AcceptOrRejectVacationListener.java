/*
 * Callback with two methods: onResponse receives a GeneralResponse object, while onError receives
 * only a String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;

public interface AcceptOrRejectVacationListener {

    public void onResponse(GeneralResponse generalResponse);

    public void onError(String message);
}
