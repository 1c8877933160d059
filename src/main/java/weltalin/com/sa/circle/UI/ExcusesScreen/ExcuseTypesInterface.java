/*
 * Callbacks the excuse-type presenter uses to send the loaded types, or an error message, to its
 * view.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;

public interface ExcuseTypesInterface {
    void setExcuseTypesList(ExcuseTypesResponse excuseTypesResponse);
    void setErrorMessage(String message);
}
