/*
 * Callback with two methods: onResponse takes a NotificationDataResponse object, and onError takes
 * a plain String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;

public interface NotificationListener {
    public void onResponse(NotificationDataResponse notificationDataResponse);

    public void onError(String message);
}
