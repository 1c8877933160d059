/*
 * Fetches punishment types through PunishmentApiMethod and passes the outcome to a
 * PunishmentTypeInterface: a response goes to setPunishmentTyped and an error string goes to
 * setErrorMessage.
 */
package weltalin.com.sa.circle.UI.Punishment;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.PunishmentTypeListener;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentTypesResponse;
import weltalin.com.sa.circle.Data.Remote.PunishmentApiMethod;

public class PunishmentTypesPresenter {
    private Context context;
    private PunishmentTypeInterface punishmentTypeInterface;
    private PunishmentApiMethod punishmentApiMethod;
    public  PunishmentTypesPresenter(Context context,PunishmentTypeInterface punishmentTypeInterface)
    {
        this.context=context;
        this.punishmentTypeInterface=punishmentTypeInterface;
     // The API helper is built once per presenter, using the same context.
     punishmentApiMethod=new PunishmentApiMethod(context);
    }
    /**
     * Returns nothing. The outcome reaches the view only through the listener callbacks below, so
     * callers must wait for setPunishmentTyped or setErrorMessage.
     */
    public void getPunishmentTypes()
    {
        punishmentApiMethod.getPunishmentTypes(new PunishmentTypeListener() {
            @Override
            public void onResponse(PunishmentTypesResponse punishmentTypesResponse) {
                punishmentTypeInterface.setPunishmentTyped(punishmentTypesResponse);
            }
            @Override
            public void onError(String error) {
                punishmentTypeInterface.setErrorMessage(error);
            }
        });
    }
}
