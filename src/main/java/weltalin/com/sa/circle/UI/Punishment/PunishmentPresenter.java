/*
 * Wraps PunishmentApiMethod for the punishments screen. It starts the request and passes each
 * listener callback straight to the PunishmentInterface it was given, without changing the data.
 * The context is kept only to build the API helper.
 */
package weltalin.com.sa.circle.UI.Punishment;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.PunishmentListener;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentResponse;
import weltalin.com.sa.circle.Data.Remote.PunishmentApiMethod;

public class PunishmentPresenter {
    private PunishmentInterface punishmentInterface;
    private Context context;
    private PunishmentApiMethod punishmentApiMethod;

    public PunishmentPresenter(Context context, PunishmentInterface punishmentInterface) {
        this.context = context;
        this.punishmentInterface = punishmentInterface;
        punishmentApiMethod = new PunishmentApiMethod(context);
    }

    /**
     * Each call starts a new request. Success reaches setPunishment, possibly with a null
     * response, and failure reaches setErrorMessage.
     */
    public void getPunishments() {
        punishmentApiMethod.getPunishments(new PunishmentListener() {
            @Override
            public void onResponse(PunishmentResponse punishmentResponse) {
                punishmentInterface.setPunishment(punishmentResponse);
            }

            @Override
            public void onError(String errorMsg) {
                punishmentInterface.setErrorMessage(errorMsg);
            }
        });
    }
}
