/*
 * Gson model of one leave name inside a leave type: an id, Arabic and English names, and two flags
 * for whether a document and an alternative employee are needed.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeafNames {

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
     * A boxed Boolean parsed from isDocumentRequired, so a missing key leaves it null; unboxing
     * that null from getDocumentRequired would throw.
     */
    @SerializedName("isDocumentRequired")
    @Expose
    private Boolean documentRequired;
    /**
     * A primitive boolean, unlike documentRequired, so an absent key leaves it false. It has a
     * getter but no setter.
     */
    @SerializedName("isThereAnAlternativeEmployee")
    @Expose
    private boolean isThereAnAlternativeEmployee;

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

    public Boolean getDocumentRequired() {
        return documentRequired;
    }

    public void setDocumentRequired(Boolean documentRequired) {
        this.documentRequired = documentRequired;
    }

    public boolean isThereAnAlternativeEmployee() {
        return isThereAnAlternativeEmployee;
    }
}
