/*
 * Sends an excuse deletion through ExecuseApiMethod and passes the outcome back to the
 * ExcuseDeleteInterface given at construction. A response goes to setSuccessMessage and an error
 * goes to setErrorMessage.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.DeleteExcuseListener;
import weltalin.com.sa.circle.Data.Remote.ExecuseApiMethod;

public class ExcuseDeletePresenter {
    private Context context;
    private ExcuseDeleteInterface excuseDeleteInterface;
    private ExecuseApiMethod execuseApiMethod;

    public ExcuseDeletePresenter(Context context, ExcuseDeleteInterface excuseDeleteInterface) {
        this.context = context;
        this.excuseDeleteInterface = excuseDeleteInterface;
        execuseApiMethod = new ExecuseApiMethod(context);
    }

    /**
     * The id is passed on unchanged. The presenter keeps no record of pending deletions, so each
     * call sends its own request with its own listener.
     */
    public void deleteExcuse(long ExcuseId) {
        execuseApiMethod.deleteExcuse(ExcuseId, new DeleteExcuseListener() {
            @Override
            public void onResponse(String response) {
                excuseDeleteInterface.setSuccessMessage(response);
            }

            @Override
            public void setError(String error) {
                excuseDeleteInterface.setErrorMessage(error);
            }
        });
    }
}
