/*
 * Holds one infraction or penalty record read by Gson from a server JSON reply: bilingual names,
 * an amount, a code, notes, a degree and a date. Most String and Double getters turn a missing
 * value into "" or 0.0 and write that default back into the field, so after the first get the
 * field is no longer null. The Long ids and the Integer degree are returned as they are and can be
 * null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Punishments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Infractions {

    @SerializedName("PenaltyArName")
    @Expose
    public String PenaltyArName;

    @SerializedName("PenaltyEnName")
    @Expose
    public String PenaltyEnName;

    /**
     * Has no JSON annotations and is view state kept with the record. It starts at 0 and changes
     * only through setHighLightLayout.
     */
    private int highLightLayout = 0;

    @SerializedName("infractionId")
    @Expose
    public Long infractionId;
    @SerializedName("id")
    @Expose
    public Long id;
    @SerializedName("arabicName")
    @Expose
    public String arabicName;
    @SerializedName("englishName")
    @Expose
    public String englishName;
    @SerializedName("value")
    @Expose
    public Double value;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("notes")
    @Expose
    public String notes;
    @SerializedName("penaltyDegree")
    @Expose
    public Integer penaltyDegree;
    /**
     * The JSON key is executePenaltyDate, but the value lands in infractionDate and is read
     * through getInfractionDate.
     */
    @SerializedName("executePenaltyDate")
    @Expose
    public String infractionDate;

    public String getPenaltyArName() {
        // Stores the default back, so a later direct read of PenaltyArName also sees "" instead of
        // null.
        if(PenaltyArName==null) PenaltyArName = "";
        return PenaltyArName;
    }

    public void setPenaltyArName(String penaltyArName) {
        PenaltyArName = penaltyArName;
    }

    public String getPenaltyEnName() {
        if(PenaltyEnName==null) PenaltyEnName = "";
        return PenaltyEnName;
    }

    public void setPenaltyEnName(String penaltyEnName) {
        PenaltyEnName = penaltyEnName;
    }

    public int getHighLightLayout() {
        return highLightLayout;
    }

    public void setHighLightLayout(int highLightLayout) {
        this.highLightLayout = highLightLayout;
    }

    /**
     * Has no default, so this returns null when the penaltyDegree key is absent.
     */
    public Integer getPenaltyDegree() {
        return penaltyDegree;
    }

    public void setPenaltyDegree(Integer penaltyDegree) {
        this.penaltyDegree = penaltyDegree;
    }

    public Long getInfractionId() {
        return infractionId;
    }

    public void setInfractionId(Long infractionId) {
        this.infractionId = infractionId;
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
        // A missing amount reads as 0.0, so callers can unbox or sum it without a null check. Here
        // a real zero and an absent value look the same.
        if(value==null) value = 0.0;
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getCode() {
        if(code==null) code = "";
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfractionDate() {
        if(infractionDate==null) infractionDate = "";
        return infractionDate;
    }

    public void setInfractionDate(String infractionDate) {
        this.infractionDate = infractionDate;
    }

    public String getNotes() {
        if(notes==null) notes = "";
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
