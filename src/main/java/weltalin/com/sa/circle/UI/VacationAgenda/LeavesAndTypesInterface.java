/*
 * Callback a view implements to receive the leaves-and-types response for an employee, or an error
 * text.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;

public interface LeavesAndTypesInterface {
    void setLeavesAndTypesList(LeavesAndTypesResponse leavesAndTypesResponse);

    void setErrorMessage(String message);
}
