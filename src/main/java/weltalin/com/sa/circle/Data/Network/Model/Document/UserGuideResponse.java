/*
 * The user guide reply, whose keys differ from the other replies: "Sucess" is a Boolean rather
 * than a string and "Data" is a single string, both matched by Gson with exact case. A missing key
 * leaves its field null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserGuideResponse {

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
    private String data;

    public Boolean getSucess() {
        return sucess;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public String getData() {
        return data;
    }
}
