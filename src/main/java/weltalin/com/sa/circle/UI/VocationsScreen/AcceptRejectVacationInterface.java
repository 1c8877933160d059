/*
 * Receives the outcome of accepting or rejecting a vacation: a server response or an error
 * message.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;

public interface AcceptRejectVacationInterface {
    void acceptRejectMessage(GeneralResponse generalResponse);

    void setErrorMessage(String errorMessage);
}
