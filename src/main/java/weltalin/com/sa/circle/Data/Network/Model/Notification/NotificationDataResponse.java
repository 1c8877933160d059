/*
 * Gson envelope for the notification list. The JSON keys Sucess and Data start with capitals and
 * must match exactly. sucess is a Boolean, data is a list of NotificationData items that is null
 * when Data is absent, and Arabic and English messages sit alongside them.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationDataResponse {

    @SerializedName("Sucess")
    @Expose
    private Boolean sucess;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;
    @SerializedName("Data")
    @Expose
    private List<NotificationData> data = null;

    public Boolean getSucess() {
        return sucess;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public List<NotificationData> getData() {
        return data;
    }
}
