/*
 * Gson wrapper for a notification-detail reply. The key "Object" holds the NotificationDetail list
 * and is null when absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationDetailResponse {

    @SerializedName("Object")
    @Expose
    public List<NotificationDetail> Object = null;

    /**
     * The accessor names differ from the field name, but the annotation binds the key.
     */
    public List<NotificationDetail> getNotificationDetails() {
        return Object;
    }

    public void setNotificationDetails(List<NotificationDetail> notificationDetails) {
        this.Object = notificationDetails;
    }

    /**
     * success stays a String, so callers compare its text rather than test a boolean.
     */
    @SerializedName("success")
    @Expose
    public String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
