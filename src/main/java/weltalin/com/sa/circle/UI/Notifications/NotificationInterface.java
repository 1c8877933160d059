/*
 * Callbacks through which NotificationPresenter hands a fetched notification response or an error
 * message to its view.
 */
package weltalin.com.sa.circle.UI.Notifications;

import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;

public interface NotificationInterface {

    void setNotificationResponse(NotificationDataResponse notificationResponse);

    void setNotificationError(String message);

}
