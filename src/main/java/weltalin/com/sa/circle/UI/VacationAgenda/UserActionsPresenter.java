/*
 * Requests UserActions for an id and a type through UserActionsApiMethod. It forwards the result,
 * or the error text, to the UserActionsInterface given at construction.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.UserActionsListener;
import weltalin.com.sa.circle.Data.Network.Model.WorkFlow.UserActions;
import weltalin.com.sa.circle.Data.Remote.UserActionsApiMethod;

public class UserActionsPresenter {

    private Context context;
    private UserActionsInterface userActionsInterface;
    private UserActionsApiMethod userActionsApiMethod;

    public UserActionsPresenter(Context context, UserActionsInterface userActionsInterface) {
        this.context = context;
        this.userActionsInterface = userActionsInterface;
        userActionsApiMethod = new UserActionsApiMethod(context);
    }

    /**
     * Both arguments go to the API unchanged, and the answer comes back asynchronously through the
     * listener. Errors map to setUserActionsErrorMessage, a name distinct from the setErrorMessage
     * of the other view interfaces here.
     */
    public void getUserActions(long id, final int type) {
        userActionsApiMethod.getUserActions(id, type, new UserActionsListener() {
            @Override
            public void setUserActions(UserActions userActions) {
                userActionsInterface.setUserActions(userActions);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                userActionsInterface.setUserActionsErrorMessage(errorMessage);
            }
        });

    }
}
