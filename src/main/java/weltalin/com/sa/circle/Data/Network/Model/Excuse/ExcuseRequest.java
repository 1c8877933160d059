/*
 * Model for one excuse request that Gson maps from and to JSON, and that is also Java-serializable
 * so the whole object can be passed as a unit. It carries the employee and department names, the
 * excuse type, date, time range and notes, balance and status numbers, a workflow list, and two
 * unannotated fields for local state. Every field is public, so the empty-string defaults of the
 * text getters apply only to code that reads through those getters, and direct field reads still
 * see null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Excuse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList;

/**
 * Java serialization of an instance with a non-null workFlowLists also needs the list and each
 * WorkFlowList element to be serializable, or it throws NotSerializableException.
 */
public class ExcuseRequest implements Serializable {
    @SerializedName("departmentArabicName")
    @Expose
    public String departmentArabicName;
    @SerializedName("departmentEnglishName")
    @Expose
    public String departmentEnglishName;
    @SerializedName("workFlowList")
    @Expose
    public List<WorkFlowList> workFlowLists = null;
    /**
     * This field is not annotated, so a Gson built with excludeFieldsWithoutExposeAnnotation skips
     * it and it keeps its default of zero; a default Gson maps it under its own field name.
     */
    private int highLightLayout = 0;
    @SerializedName("ManagerId")
    @Expose
    public Long managerId;
    @SerializedName("userActions")
    @Expose
    public Integer userActions;
    /**
     * Starts as false rather than null and, like highLightLayout, carries no annotations, so its
     * value comes from setRejectAfterApprove or from those same Gson rules.
     */
    public Boolean rejectAfterApprove = false;
    /**
     * Mapped from the capitalized key Id, while the other identifiers here use lowerCamel keys
     * such as employeeId and creatorId.
     */
    @SerializedName("Id")
    @Expose
    public Long Id;
    @SerializedName("creatorId")
    @Expose
    public Long creatorId;
    @SerializedName("excuseTypeArabicName")
    @Expose
    public String excuseTypeArabicName;
    @SerializedName("excuseTypeEnglishName")
    @Expose
    public String excuseTypeEnglishName;
    @SerializedName("employeeId")
    @Expose
    public Long employeeId;
    @SerializedName("arabicName")
    @Expose
    public String arabicName;
    @SerializedName("englishName")
    @Expose
    public String englishName;
    @SerializedName("departmentId")
    @Expose
    public Long departmentId;
    @SerializedName("excuseTypeId")
    @Expose
    public Long excuseTypeId;
    /**
     * Date and time values stay as raw strings; nothing here parses them, checks their format or
     * checks that fromTime comes before toTime.
     */
    @SerializedName("excuseDate")
    @Expose
    public String excuseDate;
    @SerializedName("fromTime")
    @Expose
    public String fromTime;
    @SerializedName("toTime")
    @Expose
    public String toTime;
    @SerializedName("notes")
    @Expose
    public String notes;
    @SerializedName("isAllocated")
    @Expose
    public Boolean isAllocated;

    /**
     * The balance, status and remaining-count values are boxed Longs and their getters apply no
     * default, so each one is null when its key is absent.
     */
    @SerializedName("excuseBalance")
    @Expose
    public Long excuseBalance;
    @SerializedName("excuseStatusId")
    @Expose
    public Long excuseStatusId;
    @SerializedName("excuseRemainingNumber")
    @Expose
    public Long excuseRemainingNumber;
    @SerializedName("companyId")
    @Expose
    public Long companyId;
    @SerializedName("isActive")
    @Expose
    public Boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    public Boolean isDeleted;
    /**
     * Public Boolean with no default, so getLastAction returns null when the key is missing.
     */
    @SerializedName("lastAction")
    @Expose
    public Boolean lastAction;

    public String getDepartmentArabicName() {
        return departmentArabicName;
    }

    public void setDepartmentArabicName(String departmentArabicName) {
        this.departmentArabicName = departmentArabicName;
    }

    public String getDepartmentEnglishName() {
        return departmentEnglishName;
    }

    public void setDepartmentEnglishName(String departmentEnglishName) {
        this.departmentEnglishName = departmentEnglishName;
    }

    /**
     * Returns the stored list reference, which is null when workFlowList was absent, and changes
     * made through it affect this request.
     */
    public List<WorkFlowList> getWorkFlowLists() {
        return workFlowLists;
    }

    public void setWorkFlowLists(List<WorkFlowList> workFlowLists) {
        this.workFlowLists = workFlowLists;
    }

    /**
     * Returns zero until setHighLightLayout is called or Gson fills the field.
     */
    public int getHighLightLayout() {
        return highLightLayout;
    }

    public void setHighLightLayout(int highLightLayout) {
        this.highLightLayout = highLightLayout;
    }

    public Long getManagerId() {
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public Boolean getLastAction() {
        return lastAction;
    }

    public void setLastAction(Boolean lastAction) {
        this.lastAction = lastAction;
    }

    public Integer getUserActions() {
        return userActions;
    }

    public void setUserActions(Integer userActions) {
        this.userActions = userActions;
    }

    public Boolean getRejectAfterApprove() {
        return rejectAfterApprove;
    }

    public void setRejectAfterApprove(Boolean rejectAfterApprove) {
        this.rejectAfterApprove = rejectAfterApprove;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Returns an empty string for a missing name and stores it, so later reads and Gson output see
     * an empty string instead of null.
     */
    public String getExcuseTypeEnglishName() {
        if (excuseTypeEnglishName == null)
            excuseTypeEnglishName = "";
        return excuseTypeEnglishName;
    }

    public void setExcuseTypeEnglishName(String excuseTypeEnglishName) {
        this.excuseTypeEnglishName = excuseTypeEnglishName;
    }

    public String getExcuseTypeArabicName() {
        if (excuseTypeArabicName == null)
            excuseTypeArabicName = "";
        return excuseTypeArabicName;
    }

    public void setExcuseTypeArabicName(String excuseTypeArabicName) {
        this.excuseTypeArabicName = excuseTypeArabicName;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getArabicName() {
        if (arabicName == null)
            arabicName = "";
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        if (englishName == null)
            englishName = "";
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public Long getExcuseTypeId() {
        return excuseTypeId;
    }

    public void setExcuseTypeId(Long excuseTypeId) {
        this.excuseTypeId = excuseTypeId;
    }

    /**
     * Same empty default for the date: after this call the field is no longer null even though no
     * value arrived.
     */
    public String getExcuseDate() {
        if (excuseDate == null)
            excuseDate = "";
        return excuseDate;
    }

    public void setExcuseDate(String excuseDate) {
        this.excuseDate = excuseDate;
    }

    /**
     * Empty default for the start time; together with toTime, an absent range reads as two empty
     * strings, not null.
     */
    public String getFromTime() {
        if (fromTime == null)
            fromTime = "";
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        if (toTime == null)
            toTime = "";
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getNotes() {
        if (notes == null)
            notes = "";
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * These Boolean wrappers have no default, so isAllocated, isActive and isDeleted may be null,
     * and unboxing them throws NullPointerException.
     */
    public Boolean getAllocated() {
        return isAllocated;
    }

    public void setAllocated(Boolean allocated) {
        isAllocated = allocated;
    }

    public Long getExcuseBalance() {
        return excuseBalance;
    }

    public void setExcuseBalance(Long excuseBalance) {
        this.excuseBalance = excuseBalance;
    }

    public Long getExcuseStatusId() {
        return excuseStatusId;
    }

    public void setExcuseStatusId(Long excuseStatusId) {
        this.excuseStatusId = excuseStatusId;
    }

    public Long getExcuseRemainingNumber() {
        return excuseRemainingNumber;
    }

    public void setExcuseRemainingNumber(Long excuseRemainingNumber) {
        this.excuseRemainingNumber = excuseRemainingNumber;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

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

}
