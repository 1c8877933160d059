/*
 * Relays an employee-information request from the screen to EmployeeExtraInformaionsApiMethod. It
 * forwards the listener's success or failure result unchanged to the EducationView given at
 * construction.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeExtraInformaionsListener;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.EmployeeExtraInformaionsResponse;
import weltalin.com.sa.circle.Data.Remote.EmployeeExtraInformaionsApiMethod;

public class EducationPresenter{

    Context context;
    EducationView educationView;

    EmployeeExtraInformaionsApiMethod employeeExtraInformaionsApiMethod;

    public EducationPresenter(Context context, EducationView educationView) {
        this.context = context;
        this.educationView = educationView;
        employeeExtraInformaionsApiMethod = new EmployeeExtraInformaionsApiMethod(context);
    }

    public void getEmployeeExtraInformaions(Long emplyId) {

        // A null id sends no request, so neither view callback fires for that call.
        if (emplyId != null) {

            employeeExtraInformaionsApiMethod.callEmployeeExtraInformaionsApiMethod(emplyId, new EmployeeExtraInformaionsListener() {
                @Override
                public void failRequest(int flagRequest) {
                    educationView.failRequest(flagRequest);
                }

                @Override
                public void getEmployeeExtraInformaionsResponse(EmployeeExtraInformaionsResponse employeeExtraInformaionsResponse) {
                    educationView.getEmployeeExtraInformaionsResponse(employeeExtraInformaionsResponse);
                }
            });
        }
    }
}
