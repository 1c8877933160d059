/*
 * Holds one reward entry read by Gson: two ids, Arabic and English names, an amount and a date
 * string. The name, value and date getters substitute "" or 0.0 for missing JSON values and write
 * that default back into the field. The Long ids are returned as they are and may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {

    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("rewardId")
    @Expose
    public Long rewardId;
    @SerializedName("arabicName")
    @Expose
    public String arabicName;
    @SerializedName("englishName")
    @Expose
    public String englishName;
    @SerializedName("value")
    @Expose
    public Double value;
    @SerializedName("rewardDate")
    @Expose
    public String rewardDate;

    /**
     * Not mapped to JSON. It is view state that starts at 0 and is changed only by
     * setHighLightLayout.
     */
    private int highLightLayout = 0;

    public int getHighLightLayout() {
        return highLightLayout;
    }

    public void setHighLightLayout(int highLightLayout) {
        this.highLightLayout = highLightLayout;
    }

    public Long getRewardId() {
        return rewardId;
    }

    public void setRewardId(Long rewardId) {
        this.rewardId = rewardId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArabicName() {
        if(arabicName==null) arabicName = "";
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        if(englishName==null) englishName = "";
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public Double getValue() {
        // Example: a reward with no value key returns 0.0 here, and from then on the field itself
        // holds 0.0.
        if(value==null) value = 0.0;
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getRewardDate() {
        if(rewardDate==null) rewardDate = "";
        return rewardDate;
    }

    public void setRewardDate(String rewardDate) {
        this.rewardDate = rewardDate;
    }

}
