/*
 * Callback with two methods: onResponse takes a LeavesRequestResponse object, and onError takes a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequestResponse;

public interface LeaveListener {
    public void onResponse(LeavesRequestResponse leavesResponse);

    public void onError(String errorMessage);
}
