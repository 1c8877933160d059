/*
 * Gson model of one excuse type, an id with its Arabic and English names. Unlike the response
 * envelopes it has setters, so a caller can also build or edit one in code.
 */
package weltalin.com.sa.circle.Data.Network.Model.Excuse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecuseType {

    /**
     * A boxed Long, so a missing id parses as null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
