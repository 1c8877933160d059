/*
 * Callback with two methods: onResponse takes a HideNotificationResponse object, and onError takes
 * a plain String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;

public interface DeleteNotificationListener {
    public void onResponse(HideNotificationResponse hideNotificationResponse);

    public void onError(String message);
}
