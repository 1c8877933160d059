/*
 * A branch's Arabic and English names, which Gson fills from the matching JSON keys since there
 * are no setters; an absent key reads back as null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Conracts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {

    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;

    public String getArabicName() {
        return arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }
}
