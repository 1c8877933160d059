/*
 * Sends a new hobby to EmployeeExtraInformaionsApiMethod and passes the returned string or error
 * message to the AddHobbyView.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.AddaddressListener;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.HobbyList;
import weltalin.com.sa.circle.Data.Remote.EmployeeExtraInformaionsApiMethod;

public class HobbyDialogPresenter  {

    Context context;
    AddHobbyView addHobbyView;

    EmployeeExtraInformaionsApiMethod employeeExtraInformaionsApiMethod;


    public HobbyDialogPresenter(Context context, AddHobbyView addHobbyView) {
        this.context = context;
        this.addHobbyView = addHobbyView;
        employeeExtraInformaionsApiMethod = new EmployeeExtraInformaionsApiMethod(context);
    }

    public void addHobby(HobbyList hobbyList) {

        // A null hobby sends no request, and neither view callback fires.
        if (hobbyList != null) {

            employeeExtraInformaionsApiMethod.callAddHobbyApiMethod(hobbyList, new AddaddressListener() {
                @Override
                public void onSuccess(String data) {
                    addHobbyView.setAddHobbySuccessResponse(data);
                }

                @Override
                public void onError(String msg) {
                    addHobbyView.setAddHobbyErrorResponse(msg);
                }
            });
        }
    }
}
