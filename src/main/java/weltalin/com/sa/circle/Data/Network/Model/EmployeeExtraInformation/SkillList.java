/*
 * Gson-mapped record for one entry of the SkillList array, with the same name and degree fields as
 * HobbyList but Integer ids and no company or grade fields. Its String getters turn a null field
 * into a stored empty string, while the id, sequence and Boolean getters pass null through.
 */
package weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkillList {
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("EmployeeId")
    @Expose
    private Integer employeeId;
    /**
     * This is an Integer rather than a Long, so an ID above Integer.MAX_VALUE in the JSON makes
     * Gson fail to parse the record.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;

    @SerializedName("degreeArabicName")
    @Expose
    private String degreeArabicName;
    @SerializedName("degreeEnglishName")
    @Expose
    private String degreeEnglishName;

    public String getDegreeArabicName() {
        if (degreeArabicName == null)
            degreeArabicName = "";
        return degreeArabicName;
    }

    public void setDegreeArabicName(String degreeArabicName) {
        this.degreeArabicName = degreeArabicName;
    }

    public String getDegreeEnglishName() {
        if (degreeEnglishName == null)
            degreeEnglishName = "";
        return degreeEnglishName;
    }

    public void setDegreeEnglishName(String degreeEnglishName) {
        this.degreeEnglishName = degreeEnglishName;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getDegree() {
        if (degree == null)
            degree = "";
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * Same lazy default as the other text getters: null becomes an empty string that stays in the
     * field for later reads and serialization.
     */
    public String getName() {
        if (name == null)
            name = "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These are named getIsActive and getIsDeleted here, unlike getActive and getDeleted in
     * HobbyList, so code handling both types cannot use the same accessor names.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

}
