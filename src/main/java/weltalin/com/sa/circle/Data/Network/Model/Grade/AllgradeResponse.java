/*
 * Gson envelope of the all-grades call: a success flag kept as a string, a server message in
 * Arabic and in English, and the grade list. The list is null when the JSON has no allGrade key.
 */
package weltalin.com.sa.circle.Data.Network.Model.Grade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllgradeResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;
    @SerializedName("allGrade")
    @Expose
    private List<AllGrade> allGrade = null;

    public String getSuccess() {
        return success;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public List<AllGrade> getAllGrade() {
        return allGrade;
    }
}
