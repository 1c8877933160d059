/*
 * Carries one leave request between the app and a JSON service, mapped by Gson through the
 * @SerializedName keys, and can also travel through Java serialization. It bundles the request's
 * ids, the bilingual names of employee, department, leave, leave type and alternative employee,
 * the date range and notes, status flags, and balance and workflow lists. Several getters replace
 * a null field with "" or 0 and store that value, so merely reading the object can change what a
 * later serialization writes.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Notification.EmployeeBalanceList;
import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList;

/**
 * Java serialization needs every non-transient field's type, including the list elements
 * EmployeeBalanceList and WorkFlowList, to be serializable; otherwise writing the object throws
 * NotSerializableException.
 */
public class LeavesRequest implements Serializable {

    /**
     * The JSON key is "Id" with a capital I, matching the field; setId assigns it without "this"
     * because the parameter differs only in case.
     */
    @SerializedName("Id")
    @Expose
    public Long Id;
    @SerializedName("employeeId")
    @Expose
    public Long employeeId;
    @SerializedName("arabicName")
    @Expose
    public String arabicName;
    @SerializedName("englishName")
    @Expose
    public String englishName;
    @SerializedName("departmentArabicName")
    @Expose
    public String departmentArabicName;
    @SerializedName("departmentEnglishName")
    @Expose
    public String departmentEnglishName;
    @SerializedName("leaveArabicName")
    @Expose
    public String leaveArabicName;
    @SerializedName("leaveEnglishName")
    @Expose
    public String leaveEnglishName;
    @SerializedName("alternativeEmployeeArabicName")
    @Expose
    public String alternativeEmployeeArabicName;
    @SerializedName("alternativeEmployeeEnglishName")
    @Expose
    public String alternativeEmployeeEnglishName;
    @SerializedName("departmentId")
    @Expose
    public Long departmentId;
    @SerializedName("leaveId")
    @Expose
    public Long leaveId;
    @SerializedName("leaveTypeId")
    @Expose
    public Long leaveTypeId;
    @SerializedName("leaveTypeArabicName")
    @Expose
    public String leaveTypeArabicName;
    @SerializedName("leaveTypeEnglishName")
    @Expose
    public String leaveTypeEnglishName;
    /**
     * Dates travel as plain strings; nothing here parses or checks their format, and the getters
     * turn null into "".
     */
    @SerializedName("fromDate")
    @Expose
    public String fromDate;
    @SerializedName("toDate")
    @Expose
    public String toDate;
    @SerializedName("notes")
    @Expose
    public String notes;

    /**
     * Unlike notes, approvalNotes has no null fallback in its getter, so it may come back null.
     */
    @SerializedName("approvalNotes")
    @Expose
    public String approvalNotes;

    /**
     * Wrapper Booleans stay null when the JSON lacks the key; unboxing one in a condition then
     * throws NullPointerException.
     */
    @SerializedName("isAllocated")
    @Expose
    public Boolean isAllocated;
    @SerializedName("userActions")
    @Expose
    public Integer userActions;
    /**
     * The JSON key starts with a capital M while the field does not; only the annotation links
     * them, so changing either one means updating the annotation.
     */
    @SerializedName("ManagerId")
    @Expose
    public Long managerId;

    @SerializedName("numOfDays")
    @Expose
    public Long numOfDays;
    @SerializedName("statusId")
    @Expose
    public Long statusId;
    @SerializedName("companyId")
    @Expose
    public Long companyId;
    @SerializedName("isActive")
    @Expose
    public Boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    public Boolean isDeleted;
    @SerializedName("isDocumentRequired")
    @Expose
    public Boolean isDocumentRequired;

    @SerializedName("lastAction")
    @Expose
    public Boolean lastAction;

    /**
     * The key, field and accessors all use this exact spelling, so the JSON must use the same key
     * for the list to be filled.
     */
    @SerializedName("attatchments")
    @Expose
    public List<String> attatchments = null;
    public Boolean rejectAfterApprove = false;


    /**
     * The same annotation rule as rejectAfterApprove applies; being a private int, it defaults to
     * 0 and can never hold null.
     */
    private int highLightLayout = 0;


    @SerializedName("employeeBalanceList")
    @Expose
    public List<EmployeeBalanceList> employeeBalanceLists = null;



    /**
     * The key workFlowList maps to the plural field the same way; both lists stay null, not empty,
     * when their key is absent.
     */
    @SerializedName("workFlowList")
    @Expose
    public List<WorkFlowList> workFlowLists = null;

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

    public String getAlternativeEmployeeArabicName() {
        return alternativeEmployeeArabicName;
    }

    public void setAlternativeEmployeeArabicName(String alternativeEmployeeArabicName) {
        this.alternativeEmployeeArabicName = alternativeEmployeeArabicName;
    }

    public String getAlternativeEmployeeEnglishName() {
        return alternativeEmployeeEnglishName;
    }

    public void setAlternativeEmployeeEnglishName(String alternativeEmployeeEnglishName) {
        this.alternativeEmployeeEnglishName = alternativeEmployeeEnglishName;
    }

    public List<EmployeeBalanceList> getEmployeeBalanceLists() {
        return employeeBalanceLists;
    }

    public void setEmployeeBalanceLists(List<EmployeeBalanceList> employeeBalanceLists) {
        this.employeeBalanceLists = employeeBalanceLists;
    }

    public List<WorkFlowList> getWorkFlowLists() {
        return workFlowLists;
    }

    public void setWorkFlowLists(List<WorkFlowList> workFlowLists) {
        this.workFlowLists = workFlowLists;
    }

    public int getHighLightLayout() {
        return highLightLayout;
    }

    public void setHighLightLayout(int highLightLayout) {
        this.highLightLayout = highLightLayout;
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

    public Long getManagerId() {
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    /**
     * Returns the stored Boolean as is; setting null replaces the false default, and a caller that
     * unboxes the result would then fail.
     */
    public Boolean getRejectAfterApprove() {
        return rejectAfterApprove;
    }

    public void setRejectAfterApprove(Boolean rejectAfterApprove) {
        this.rejectAfterApprove = rejectAfterApprove;
    }

    public List<String> getAttatchments() {
        return attatchments;
    }

    public void setAttatchments(List<String> attatchments) {
        this.attatchments = attatchments;
    }

    /**
     * Replaces a null name with "" and keeps it, so after one call the field is no longer null; a
     * default Gson, which leaves null fields out, would then write "leaveArabicName": "".
     */
    public String getLeaveArabicName() {
        if (leaveArabicName == null) {
            leaveArabicName = "";
        }
        return leaveArabicName;
    }

    public void setLeaveArabicName(String leaveArabicName) {
        this.leaveArabicName = leaveArabicName;
    }

    public String getLeaveEnglishName() {
        if (leaveEnglishName == null) {
            leaveEnglishName = "";
        }
        return leaveEnglishName;
    }

    public void setLeaveEnglishName(String leaveEnglishName) {
        this.leaveEnglishName = leaveEnglishName;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Same null-to-"" rule as getLeaveArabicName; the department and alternative-employee name
     * getters above have no such fallback.
     */
    public String getArabicName() {
        if (arabicName == null) {
            arabicName = "";
        }
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        if (englishName == null) {
            englishName = "";
        }
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(Long leaveId) {
        this.leaveId = leaveId;
    }

    public Long getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(Long leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getLeaveTypeArabicName() {
        if (leaveTypeArabicName == null) {
            leaveTypeArabicName = "";
        }
        return leaveTypeArabicName;
    }

    public void setLeaveTypeArabicName(String leaveTypeArabicName) {
        this.leaveTypeArabicName = leaveTypeArabicName;
    }

    public String getLeaveTypeEnglishName() {
        if (leaveTypeEnglishName == null) {
            leaveTypeEnglishName = "";
        }
        return leaveTypeEnglishName;
    }

    public void setLeaveTypeEnglishName(String leaveTypeEnglishName) {
        this.leaveTypeEnglishName = leaveTypeEnglishName;
    }

    /**
     * For a request whose JSON omitted fromDate, the first call stores and returns ""; toDate and
     * notes below behave the same way.
     */
    public String getFromDate() {
        if (fromDate == null) {
            fromDate = "";
        }
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        if (toDate == null) {
            toDate = "";
        }
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getNotes() {
        if (notes == null) {
            notes = "";
        }
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getApprovalNotes() {
        return approvalNotes;
    }

    public void setApprovalNotes(String approvalNotes) {
        this.approvalNotes = approvalNotes;
    }

    /**
     * Returns the raw wrapper, which may be null, unlike the string getters that default to "".
     */
    public Boolean getAllocated() {
        return isAllocated;
    }

    public void setAllocated(Boolean allocated) {
        isAllocated = allocated;
    }

    /**
     * Example: JSON without numOfDays leaves the field null; getNumOfDays() then sets it to 0L and
     * returns 0, and a later serialization sends 0 instead of leaving the key out.
     */
    public Long getNumOfDays() {
        if (numOfDays == null) {
            numOfDays = 0l;
        }
        return numOfDays;
    }

    public void setNumOfDays(Long numOfDays) {
        this.numOfDays = numOfDays;
    }

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Reads the field behind the "isActive" key; the bean-style name drops "is", as do getDeleted
     * and getDocumentRequired below.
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

    public Boolean getDocumentRequired() {
        return isDocumentRequired;
    }

    public void setDocumentRequired(Boolean documentRequired) {
        isDocumentRequired = documentRequired;
    }
}
