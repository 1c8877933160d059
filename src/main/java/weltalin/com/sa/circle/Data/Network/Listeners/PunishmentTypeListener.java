/*
 * Callback with two methods: onResponse takes a PunishmentTypesResponse object, and onError takes
 * a plain String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentTypesResponse;

public interface PunishmentTypeListener {
    public void onResponse(PunishmentTypesResponse punishmentTypeResponse);

    public void onError(String message);
}
