/*
 * Callback in which onResponse takes a LeavesAndTypesResponse and onErrorResponse, not onError,
 * takes a String describing the error.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;

public interface LeavesAndTypesListener {
    public void onResponse(LeavesAndTypesResponse leavesAndTypesResponse);

    public void onErrorResponse(String error);
}
