/*
 * Gson-mapped record for one entry of the HoppyList array, carrying ids, names, flags, a sequence
 * and grade data. The String getters replace a null field with an empty string and store it, so
 * display code never sees null text. The numeric and Boolean getters return null when the key was
 * absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HobbyList {
    /**
     * This is a Long here, while SkillList maps the same EmployeeId key to Integer, so boxed ids
     * from the two lists never compare equal with equals.
     */
    @SerializedName("EmployeeId")
    @Expose
    private Long EmployeeId;
    @SerializedName("ID")
    @Expose
    private Long ID;
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("companyId")
    @Expose
    private Integer companyId;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;

    @SerializedName("degreeArabicName")
    @Expose
    private String degreeArabicName;
    @SerializedName("degreeEnglishName")
    @Expose
    private String degreeEnglishName;

    @SerializedName("gradeId")
    @Expose
    private Long gradeId;

    /**
     * The empty default is written back into the field, so once any of these getters has run, Gson
     * serialization emits the key as an empty string instead of omitting it.
     */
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

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(Long employeeId) {
        EmployeeId = employeeId;
    }

    public String getDegree() {
        if (degree == null)
            degree = "";
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getName() {
        if (Name == null)
            Name = "";
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the boxed value as parsed; unboxing it into a boolean throws NullPointerException
     * when isActive was missing from the JSON.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
