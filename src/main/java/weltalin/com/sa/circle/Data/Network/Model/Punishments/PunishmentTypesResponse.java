/*
 * Wraps the server reply that lists infraction types, together with an English message, an Arabic
 * message and a success value. The message getters replace a missing value with "" and keep it.
 * getSuccess and getRinfractionsTypesList return null when their keys are absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.Punishments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PunishmentTypesResponse {

    /**
     * Stays null unless the JSON carries infractionsTypesList, so callers must check it before
     * iterating.
     */
    @SerializedName("infractionsTypesList")
    @Expose
    public List<RinfractionsTypesList> rinfractionsTypesList = null;

    @SerializedName("englishMessage")
    @Expose
    public String englishMessage;
    @SerializedName("arabicMessage")
    @Expose
    public String arabicMessage;

    /**
     * Read as a String, not a boolean, and returned without any default.
     */
    @SerializedName("success")
    @Expose
    public String success;

    public String getEnglishMessage() {
        if(englishMessage == null) englishMessage = "";
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }

    public String getArabicMessage() {
        if(arabicMessage==null) arabicMessage = "";
        return arabicMessage;
    }

    public void setArabicMessage(String arabicMessage) {
        this.arabicMessage = arabicMessage;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<RinfractionsTypesList> getRinfractionsTypesList() {
        return rinfractionsTypesList;
    }

    public void setRinfractionsTypesList(List<RinfractionsTypesList> rinfractionsTypesList) {
        this.rinfractionsTypesList = rinfractionsTypesList;
    }

}
