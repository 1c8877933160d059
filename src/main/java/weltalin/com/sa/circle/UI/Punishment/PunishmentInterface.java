/*
 * Callback contract through which PunishmentPresenter hands the screen either the punishments
 * response or an error message.
 */
package weltalin.com.sa.circle.UI.Punishment;

import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentResponse;

public interface PunishmentInterface {

    void setPunishment(PunishmentResponse punishmentResponse);

    void setErrorMessage(String Message);

}
