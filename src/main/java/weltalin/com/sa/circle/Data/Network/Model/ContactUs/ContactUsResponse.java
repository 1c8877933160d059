/*
 * Holds a contact-us reply decoded by Gson, binding four JSON keys to public fields: two message
 * texts, a Data string and the Sucess flag. The String getters turn a missing value into "" and
 * store it, while getSucess passes null through.
 */
package weltalin.com.sa.circle.Data.Network.Model.ContactUs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsResponse {




    @SerializedName("arabicMessage")
    @Expose
    public String arabicMessage;

    @SerializedName("englishMessage")
    @Expose
    public String englishMessage;


    @SerializedName("Data")
    @Expose
    public String data;



    /**
     * Gson matches the key "Sucess" exactly, so a reply that spells it any other way leaves this
     * null.
     */
    @SerializedName("Sucess")
    @Expose
    public Boolean sucess;

    /**
     * Writing "" back means later default Gson output sends an empty string instead of omitting
     * the key.
     */
    public String getArabicMessage() {
        if(arabicMessage == null){
            arabicMessage = "";
        }

        return arabicMessage;
    }

    public void setArabicMessage(String arabicMessage) {
        this.arabicMessage = arabicMessage;
    }

    public String getEnglishMessage() {
        if(englishMessage == null){
            englishMessage = "";
        }
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }

    public String getData() {
        if(data == null){
            data = "";

        }
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }
}
