/*
 * Callback contract for the punishment-types request. setErrorMessage has the same signature as in
 * PunishmentInterface, so one implementation handles both.
 */
package weltalin.com.sa.circle.UI.Punishment;

import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentTypesResponse;

public interface PunishmentTypeInterface {

    void setPunishmentTyped(PunishmentTypesResponse punishmentTypesResponse);

    void setErrorMessage(String Message);

}
