/*
 * Callback with two methods: onResponse takes an ExcuseTypesResponse object, and onError takes a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;

public interface ExcuseTypeListener {
    public void onResponse(ExcuseTypesResponse excuseTypesResponse);

    public void onError(String errorMessage);
}
