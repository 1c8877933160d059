/*
 * Callbacks through which EducationPresenter delivers the fetched employee information or a
 * failure code.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.EmployeeExtraInformaionsResponse;

public interface EducationView {

    void getEmployeeExtraInformaionsResponse(EmployeeExtraInformaionsResponse employeeExtraInformaionsResponse);
    void failRequest(int type);

}
