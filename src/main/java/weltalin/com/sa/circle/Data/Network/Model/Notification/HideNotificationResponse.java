/*
 * Gson reply to hiding a notification. Unlike the string success in the other replies, it reads
 * the key Sucess, with a capital S, into a Boolean, which stays null if that key is missing.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HideNotificationResponse {

    @SerializedName("Sucess")
    @Expose
    private Boolean sucess;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;

    public Boolean getSucess() {
        return sucess;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }
}
