/*
 * Gson model of one qualification in the employee's extra information, holding the qualification
 * and degree names in both Arabic and English plus a description and a date. It has getters only,
 * so every value comes from parsing.
 */
package weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualificationList {

    @SerializedName("qualificationArabicName")
    @Expose
    private String qualificationArabicName;
    @SerializedName("qualificationEnglishName")
    @Expose
    private String qualificationEnglishName;
    @SerializedName("degreeArabicName")
    @Expose
    private String degreeArabicName;
    @SerializedName("degreeEnglishName")
    @Expose
    private String degreeEnglishName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The date stays the raw string the server sends; nothing here parses it or checks its format.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getQualificationArabicName() {
        return qualificationArabicName;
    }

    public String getQualificationEnglishName() {
        return qualificationEnglishName;
    }

    public String getDegreeArabicName() {
        return degreeArabicName;
    }

    public String getDegreeEnglishName() {
        return degreeEnglishName;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
