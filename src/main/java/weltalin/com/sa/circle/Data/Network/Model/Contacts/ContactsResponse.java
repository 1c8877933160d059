/*
 * The contacts reply: a success flag sent as a string, a message in Arabic and in English, and the
 * contact entries. contacts is null when the key is absent, so it must be checked before
 * iterating.
 */
package weltalin.com.sa.circle.Data.Network.Model.Contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactsResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;
    @SerializedName("contacts")
    @Expose
    private List<ContactList> contacts = null;

    public String getSuccess() {
        return success;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public List<ContactList> getContacts() {
        return contacts;
    }
}
