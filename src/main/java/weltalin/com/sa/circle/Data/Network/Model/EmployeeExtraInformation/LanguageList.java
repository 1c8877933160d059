/*
 * Gson model of one language entry in the employee's extra information: the JSON key "Name" fills
 * name, and the degree arrives as Arabic and English text. It has getters only, so its values come
 * solely from parsing.
 */
package weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageList {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("degreeArabicName")
    @Expose
    private String degreeArabicName;
    @SerializedName("degreeEnglishName")
    @Expose
    private String degreeEnglishName;

    public String getName() {
        return name;
    }

    public String getDegreeArabicName() {
        return degreeArabicName;
    }

    public String getDegreeEnglishName() {
        return degreeEnglishName;
    }
}
