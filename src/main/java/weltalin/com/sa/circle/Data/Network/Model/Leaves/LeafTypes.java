/*
 * Gson model of one leave type: its id, Arabic and English names, and the leave names that belong
 * to it. Those names are nested as LeafNames objects parsed from the leavesNames array.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeafTypes {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;
    /**
     * Null when the JSON has no leavesNames key, while an empty JSON array gives an empty list, so
     * callers see two different kinds of empty.
     */
    @SerializedName("leavesNames")
    @Expose
    private List<LeafNames> leavesNames = null;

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

    public List<LeafNames> getLeavesNames() {
        return leavesNames;
    }
}
