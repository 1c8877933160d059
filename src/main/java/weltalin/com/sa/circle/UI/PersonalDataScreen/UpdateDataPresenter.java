/*
 * Links the personal-data screen to the update request. updateEmployeeData passes the two names,
 * the email and the image path to UpdateDataApiMethod and relays the listener's result back to the
 * view through UpdateDataInterface, which is how the activity learns to restore its save button.
 */
package weltalin.com.sa.circle.UI.PersonalDataScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.UpDateDataListener;
import weltalin.com.sa.circle.Data.Remote.UpdateDataApiMethod;

public class UpdateDataPresenter implements UpdateDataPresenterInterface{

    private Context context;
    private UpdateDataInterface updateDataInterface;
    private UpdateDataApiMethod updateDataApiMethod;

    /**
     * The API helper is built once from the same context and reused for every update.
     */
    public UpdateDataPresenter(Context context, UpdateDataInterface updateDataInterface) {
        this.context = context;
        this.updateDataInterface = updateDataInterface;
        this.updateDataApiMethod = new UpdateDataApiMethod(context);
    }

    @Override
    public void updateEmployeeData(String
                                           arabicName, String englishName, String email, String imagePath) {
        // The listener's onResponse maps to setSuccessMessage and its onError to seterrorMessage,
        // each passing the message through unchanged.
        updateDataApiMethod.updateEmployeeData(arabicName, englishName, email, imagePath, new UpDateDataListener() {
            @Override
            public void onResponse(String message) {
                updateDataInterface.setSuccessMessage(message);
            }

            @Override
            public void onError(String message) {
                updateDataInterface.seterrorMessage(message);
            }
        });
    }
}
