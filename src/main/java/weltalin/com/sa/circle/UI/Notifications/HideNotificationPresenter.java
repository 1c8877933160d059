/*
 * Connects a screen to the notification API for hiding notifications. hideNotification forwards
 * both ids to NotificationApiMethod.deleteNotifications. The listener passes the success response
 * or the error message straight to the HideNotificationInterface given at construction, unchanged.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.DeleteNotificationListener;
import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;
import weltalin.com.sa.circle.Data.Remote.NotificationApiMethod;

public class HideNotificationPresenter {
    private Context context;
    private HideNotificationInterface hideNotificationInterface;
    private NotificationApiMethod notificationApiMethod;

    public HideNotificationPresenter(Context context, HideNotificationInterface hideNotificationInterface) {
        this.context = context;
        this.hideNotificationInterface = hideNotificationInterface;
        // Each presenter builds its own API helper from the context it receives.
        notificationApiMethod = new NotificationApiMethod(context);
    }
    /**
     * Both ids go to the API as given. NotificationActivity passes 0 as notificationId for its
     * hide-all action.
     */
    public void hideNotification(long notificationId , long employeeId){
        notificationApiMethod.deleteNotifications(notificationId, employeeId, new DeleteNotificationListener() {
            @Override
            public void onResponse(HideNotificationResponse notificationDataResponse) {
                hideNotificationInterface.setSuccessMessage(notificationDataResponse);
            }

            @Override
            public void onError(String errorMessage) {
                hideNotificationInterface.setErrorMessage(errorMessage);

            }
        });
    }
}
