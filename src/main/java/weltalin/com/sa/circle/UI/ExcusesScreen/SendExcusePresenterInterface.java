/*
 * Contract for handing a filled excuse request to a presenter for submission.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;

public interface SendExcusePresenterInterface {
    void sendExcuseRequest(ExcuseRequest excuseRequest);
}
