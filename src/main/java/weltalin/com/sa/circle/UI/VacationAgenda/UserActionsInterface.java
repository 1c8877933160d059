/*
 * Callback a view implements to receive a UserActions result or the error text from its request.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import weltalin.com.sa.circle.Data.Network.Model.WorkFlow.UserActions;

public interface UserActionsInterface {

    void setUserActions(UserActions userActions);

    void setUserActionsErrorMessage(String errorMessage);

}
