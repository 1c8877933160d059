/*
 * Callback with two methods: onResponse takes an ExecuseRequestResponse object, and onError takes
 * a String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseRequestResponse;

public interface ExecuseListener {
    public void onResponse(ExecuseRequestResponse excuseResponse);

    public void onError(String errorMessage);
}
