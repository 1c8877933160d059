/*
 * Callback with two methods: onResponse takes a PunishmentResponse object, and onError takes a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentResponse;

public interface PunishmentListener {
    public void onResponse(PunishmentResponse punishmentResponse);

    public void onError(String message);
}
