/*
 * Gson reply to a password change: a success string and the server's message in Arabic and in
 * English. Each field stays null when its key is missing from the JSON.
 */
package weltalin.com.sa.circle.Data.Network.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;

    public String getSuccess() {
        return success;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }
}
