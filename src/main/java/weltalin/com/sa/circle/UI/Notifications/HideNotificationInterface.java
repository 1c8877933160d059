/*
 * Callbacks through which HideNotificationPresenter hands a hide result or an error message back
 * to a screen.
 */
package weltalin.com.sa.circle.UI.Notifications;

import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;

public interface HideNotificationInterface {
    void setSuccessMessage(HideNotificationResponse hideNotificationResponse);
    void setErrorMessage(String errorMessage);

}
