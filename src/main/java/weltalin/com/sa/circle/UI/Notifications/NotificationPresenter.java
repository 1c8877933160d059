/*
 * Connects the notification API to a view. getNotification asks NotificationApiMethod for
 * notifications and forwards either the response or the error text to the NotificationInterface
 * given at construction. The presenter keeps no per-request state between calls.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.NotificationListener;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;
import weltalin.com.sa.circle.Data.Remote.NotificationApiMethod;

public class NotificationPresenter {

    private Context context;
    private NotificationInterface notificationInterface;
    private NotificationApiMethod notificationApiMethod;

    public NotificationPresenter(Context context, NotificationInterface notificationInterface) {
        this.context = context;
        this.notificationInterface = notificationInterface;
        this.notificationApiMethod = new NotificationApiMethod(context);
    }

    /**
     * topFive is passed straight to the API call, and NotificationDialog always sends true. Each
     * call registers a new listener, so overlapping calls each deliver their own reply to the same
     * interface.
     */
    public void getNotification(Boolean topFive) {
        notificationApiMethod.getNotifications(topFive, new NotificationListener() {
            @Override
            public void onResponse(NotificationDataResponse notificationDataResponse) {
                notificationInterface.setNotificationResponse(notificationDataResponse);
            }

            @Override
            public void onError(String message) {
                notificationInterface.setNotificationError(message);
            }
        });
    }

}
