/*
 * Callback that receives a UserActions object through setUserActions, or a String through
 * setErrorMessage.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.WorkFlow.UserActions;

public interface UserActionsListener {
    public void setUserActions(UserActions userActions);

    public void setErrorMessage(String message);
}
