/*
 * Callback that passes an AllgradeResponse object to onResponse, or a String message to onError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Grade.AllgradeResponse;

public interface GradeListener {
    public void onResponse(AllgradeResponse grades);

    public void onError(String message);
}
