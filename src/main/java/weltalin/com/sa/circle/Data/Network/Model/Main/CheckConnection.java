/*
 * Holds a connection-check reply: a success value plus the company's English and Arabic names. The
 * name getters turn a null into an empty string and store it, while getSuccess returns the raw
 * value, which may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Main;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckConnection {

    /**
     * Gson matches keys case-sensitively, so this reads "Success" with a capital S, unlike the
     * lowercase key in the other responses.
     */
    @SerializedName("Success")
    @Expose
    public String success;
    @SerializedName("CompanyEnglishName")
    @Expose
    public String CompanyEnglishName;
    @SerializedName("CompanyArabicName")
    @Expose
    public String CompanyArabicName;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCompanyEnglishName() {
        if (CompanyEnglishName == null)
            CompanyEnglishName = "";
        return CompanyEnglishName;
    }

    public void setCompanyEnglishName(String CompanyEnglishName) {
        this.CompanyEnglishName = CompanyEnglishName;
    }

    public String getCompanyArabicName() {
        if (CompanyArabicName == null)
            CompanyArabicName = "";
        return CompanyArabicName;
    }

    public void setCompanyArabicName(String CompanyArabicName) {
        this.CompanyArabicName = CompanyArabicName;
    }

}
