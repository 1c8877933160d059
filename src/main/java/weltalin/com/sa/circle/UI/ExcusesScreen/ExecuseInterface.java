/*
 * Callback contract through which the excuse presenter returns either a fetched list of excuse
 * requests or an error message.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;

public interface ExecuseInterface {
    void setLeaveRequstList(List<ExcuseRequest> leaveRequestList);
    void setErrorMessage(String message);

}
