/*
 * Callbacks through which the accept/reject presenter hands its view either the server's response
 * or an error text.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;

public interface AcceptRejectExcuseInterface {
    void setErrorMessage(String message);
    void acceptRejectMessage(GeneralResponse generalResponse);
}
