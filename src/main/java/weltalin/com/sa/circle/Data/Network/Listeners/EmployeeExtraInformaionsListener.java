/*
 * Callback that receives an EmployeeExtraInformaionsResponse through its first method, or an int
 * through failRequest, so its failure value is an int rather than a String.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.EmployeeExtraInformaionsResponse;

public interface EmployeeExtraInformaionsListener {
    public void getEmployeeExtraInformaionsResponse(EmployeeExtraInformaionsResponse employeeExtraInformaionsResponse);
    public void failRequest(int message);
}
