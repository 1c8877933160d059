/*
 * Gson-mapped detail of one notification in one flat class. It holds fields named for loans,
 * penalties, rewards, excuses, leaves, overtime and workflow steps, and a payload fills only the
 * keys it sends. A key that is absent leaves its field at the Java default: 0 for ints and longs,
 * 0.0 for doubles, false for booleans, and null for Strings, Longs, Objects and lists. Only
 * getExcuseDate and getNotes turn a null into "" and store it. The nested WorkFlowList and
 * EmployeeBalanceList items are Serializable like this class, so a filled instance can travel
 * through Java serialization.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable relies on every field's runtime value also being serializable. This includes the
 * List implementations and whatever Gson puts into approvalNotes.
 */
public class NotificationDetail implements Serializable {

    /**
     * The int stays 0 when infractionId is missing, so 0 cannot be told apart from a sent 0.
     */
    @SerializedName("infractionId")
    @Expose
    private int infractionId;

    public int getInfractionId() {
        return infractionId;
    }

    public void setInfractionId(int infractionId) {
        this.infractionId = infractionId;
    }

    /**
     * Gson matches keys case-sensitively. The payload must send PenaltyArName and PenaltyEnName
     * with a capital P, or both fields stay null.
     */
    @SerializedName("PenaltyArName")
    @Expose
    private String penaltyArName;
    @SerializedName("PenaltyEnName")
    @Expose
    private String penaltyEnName;

    public String getPenaltyArName() {
        return penaltyArName;
    }

    public void setPenaltyArName(String penaltyArName) {
        this.penaltyArName = penaltyArName;
    }

    public String getPenaltyEnName() {
        return penaltyEnName;
    }

    public void setPenaltyEnName(String penaltyEnName) {
        this.penaltyEnName = penaltyEnName;
    }

    /**
     * code is held as an opaque String with no parsing or validation here.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("jobId")
    @Expose
    private int jobId;

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    /**
     * The generic key "date" binds to loanDate. Any notification that sends "date" fills this
     * field, whatever its kind.
     */
    @SerializedName("date")
    @Expose
    private String loanDate;

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    /**
     * A JSON number maps straight to the primitive double. A missing key reads back as 0.0.
     */
    @SerializedName("loanValue")
    @Expose
    private double loanValue;

    public double getLoanValue() {
        return loanValue;
    }

    public void setLoanValue(double loanValue) {
        this.loanValue = loanValue;
    }

    /**
     * A missing installmentsCount reads back as 0, so callers dividing by it must guard against
     * zero.
     */
    @SerializedName("installmentsCount")
    @Expose
    private int installmentsCount;

    public int getInstallmentsCount() {
        return installmentsCount;
    }

    public void setInstallmentsCount(int installmentsCount) {
        this.installmentsCount = installmentsCount;
    }

    /**
     * loanTypeId pairs with the two loan type names below. All three come from the payload, and
     * nothing here checks that they agree.
     */
    @SerializedName("loanTypeId")
    @Expose
    private int loanTypeId;

    public int getLoanTypeId() {
        return loanTypeId;
    }

    public void setLoanTypeId(int loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    @SerializedName("loanTypeArabicName")
    @Expose
    private String loanTypeArabicName;

    public String getLoanTypeArabicName() {
        return loanTypeArabicName;
    }

    public void setLoanTypeArabicName(String loanTypeArabicName) {
        this.loanTypeArabicName = loanTypeArabicName;
    }

    @SerializedName("loanTypeEnglishName")
    @Expose
    private String loanTypeEnglishName;

    public String getLoanTypeEnglishName() {
        return loanTypeEnglishName;
    }

    public void setLoanTypeEnglishName(String loanTypeEnglishName) {
        this.loanTypeEnglishName = loanTypeEnglishName;
    }

    /**
     * modifierId sits beside creatorId. Both are ints that default to 0 when absent.
     */
    @SerializedName("modifierId")
    @Expose
    private int modifierId;

    public int getModifierId() {
        return modifierId;
    }

    public void setModifierId(int modifierId) {
        this.modifierId = modifierId;
    }

    /**
     * "Id" and the "id" key further down are different keys to Gson. A payload with "Id" fills
     * this field, while one with lowercase "id" fills penaltyId, and getId never sees the
     * lowercase key.
     */
    @SerializedName("Id")
    @Expose
    public int id;
    /**
     * creatorId is public and also has accessors. Direct writes and setCreatorId change the same
     * storage.
     */
    @SerializedName("creatorId")
    @Expose
    public int creatorId;
    /**
     * The key is spelled employee_AarabicName, and the field and its accessors keep that spelling.
     * Renaming the key would break the binding.
     */
    @SerializedName("employee_AarabicName")
    @Expose
    private String employeeAarabicName;
    @SerializedName("employee_EnglishName")
    @Expose
    private String employeeEnglishName;
    /**
     * timeFrom and timeTo are separate keys from fromTime and toTime further down. Reading the
     * pair the payload did not send gives null.
     */
    @SerializedName("timeFrom")
    @Expose
    private String timeFrom;
    @SerializedName("timeTo")
    @Expose
    private String timeTo;
    /**
     * requestType and approveType are int codes with no mapping in this class. An absent key
     * yields 0.
     */
    @SerializedName("requestType")
    @Expose
    private int requestType;
    @SerializedName("approveType")
    @Expose
    private int approveType;
    /**
     * requestOverTimeDate stays the unparsed String from the payload.
     */
    @SerializedName("requestOverTimeDate")
    @Expose
    private String requestOverTimeDate;

    /**
     * rewardId is a boxed Long, so it stays null when absent. Auto-unboxing getRewardId() into a
     * long then throws NullPointerException.
     */
    @SerializedName("rewardId")
    @Expose
    public Long rewardId;
    /**
     * value is a String even where it carries an amount, so callers parse it themselves.
     */
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * The lowercase "id" key lands here, not in the id field above.
     */
    @SerializedName("id")
    @Expose
    private int penaltyId;

    /**
     * penaltyDegree defaults to 0 when absent.
     */
    @SerializedName("penaltyDegree")
    @Expose
    private int penaltyDegree;
    /**
     * The key executePenaltyDate fills the field named infractionDate. Its accessors use the field
     * name, not the key.
     */
    @SerializedName("executePenaltyDate")
    @Expose
    public String infractionDate;

    public String getInfractionDate() {
        return infractionDate;
    }

    public void setInfractionDate(String infractionDate) {
        this.infractionDate = infractionDate;
    }

    public int getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(int penaltyId) {
        this.penaltyId = penaltyId;
    }

    public int getPenaltyDegree() {
        return penaltyDegree;
    }

    public void setPenaltyDegree(int penaltyDegree) {
        this.penaltyDegree = penaltyDegree;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getRewardId() {
        return rewardId;
    }

    public void setRewardId(Long rewardId) {
        this.rewardId = rewardId;
    }

    @SerializedName("rewardDate")
    @Expose
    public String rewardDate;

    public String getRewardDate() {
        return rewardDate;
    }

    public void setRewardDate(String rewardDate) {
        this.rewardDate = rewardDate;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getApproveType() {
        return approveType;
    }

    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    public String getRequestOverTimeDate() {
        return requestOverTimeDate;
    }

    public void setRequestOverTimeDate(String requestOverTimeDate) {
        this.requestOverTimeDate = requestOverTimeDate;
    }

    public String getEmployeeAarabicName() {
        return employeeAarabicName;
    }

    public void setEmployeeAarabicName(String employeeAarabicName) {
        this.employeeAarabicName = employeeAarabicName;
    }

    public String getEmployeeEnglishName() {
        return employeeEnglishName;
    }

    public void setEmployeeEnglishName(String employeeEnglishName) {
        this.employeeEnglishName = employeeEnglishName;
    }

    /**
     * The department names come as a pair of Strings. The matching departmentId int is declared
     * separately further down.
     */
    @SerializedName("departmentArabicName")
    @Expose
    private String departmentArabicName;
    @SerializedName("departmentEnglishName")
    @Expose
    private String departmentEnglishName;
    /**
     * employeeId is public with accessors, and both routes share one field.
     */
    @SerializedName("employeeId")
    @Expose
    public int employeeId;
    /**
     * The two alternative employee names are public Strings with accessors. Each stays null when
     * its key is absent.
     */
    @SerializedName("alternativeEmployeeArabicName")
    @Expose
    public String alternativeEmployeeArabicName;
    @SerializedName("alternativeEmployeeEnglishName")
    @Expose
    public String alternativeEmployeeEnglishName;

    public String getAlternativeEmployeeArabicName() {
        return alternativeEmployeeArabicName;
    }

    public void setAlternativeEmployeeArabicName(String arabicName) {
        this.alternativeEmployeeArabicName = arabicName;
    }

    public String getAlternativeEmployeeEnglishName() {
        return alternativeEmployeeEnglishName;
    }

    public void setAlternativeEmployeeEnglishName(String EnglishName) {
        this.alternativeEmployeeEnglishName = EnglishName;
    }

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
     * The key ManagerId has a capital M and is held as a long, unlike the int ids around it.
     */
    @SerializedName("ManagerId")
    @Expose
    public long managerId;
    /**
     * The plain keys arabicName and englishName fill these two fields. They are distinct from the
     * employee, department and type name pairs.
     */
    @SerializedName("arabicName")
    @Expose
    public String arabicName;
    @SerializedName("englishName")
    @Expose
    public String englishName;
    @SerializedName("excuseTypeId")
    @Expose
    public int excuseTypeId;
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
    /**
     * The field and its accessor share the name isAllocated, which Java allows because fields and
     * methods live in separate namespaces. The setter is setAllocated.
     */
    @SerializedName("isAllocated")
    @Expose
    public boolean isAllocated;
    @SerializedName("excuseBalance")
    @Expose
    public int excuseBalance;
    /**
     * excuseStatusId is a boxed Long that stays null when absent, so callers must null-check
     * before unboxing.
     */
    @SerializedName("excuseStatusId")
    @Expose
    public Long excuseStatusId;
    /**
     * excuseBalance and excuseRemainingNumber are separate ints from the payload, and neither is
     * derived from the other here.
     */
    @SerializedName("excuseRemainingNumber")
    @Expose
    public int excuseRemainingNumber;
    @SerializedName("companyId")
    @Expose
    public int companyId;
    /**
     * isActive and isDeleted are plain booleans, so an absent key reads as false for both.
     */
    @SerializedName("isActive")
    @Expose
    public boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    public boolean isDeleted;
    @SerializedName("departmentId")
    @Expose
    public int departmentId;
    @SerializedName("excuseTypeArabicName")
    @Expose
    public String excuseTypeArabicName;
    @SerializedName("excuseTypeEnglishName")
    @Expose
    public String excuseTypeEnglishName;

    public long getManagerId() {
        return managerId;
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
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

    public int getExcuseTypeId() {
        return excuseTypeId;
    }

    public void setExcuseTypeId(int excuseTypeId) {
        this.excuseTypeId = excuseTypeId;
    }

    /**
     * A null excuseDate is replaced by "" and written back, so the first read changes the object.
     * For example, a payload without excuseDate returns "" here, and the field holds "" from then
     * on.
     */
    public String getExcuseDate() {
        if (excuseDate == null) excuseDate = "";
        return excuseDate;
    }

    public void setExcuseDate(String excuseDate) {
        this.excuseDate = excuseDate;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    /**
     * getNotes follows the same rule as getExcuseDate. A null note becomes "" and is stored, so
     * later serialization emits "" rather than null.
     */
    public String getNotes() {
        if (notes == null) notes = "";
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isAllocated() {
        return isAllocated;
    }

    public void setAllocated(boolean allocated) {
        isAllocated = allocated;
    }

    public int getExcuseBalance() {
        return excuseBalance;
    }

    public void setExcuseBalance(int excuseBalance) {
        this.excuseBalance = excuseBalance;
    }

    public Long getExcuseStatusId() {
        return excuseStatusId;
    }

    public void setExcuseStatusId(Long excuseStatusId) {
        this.excuseStatusId = excuseStatusId;
    }

    public int getExcuseRemainingNumber() {
        return excuseRemainingNumber;
    }

    public void setExcuseRemainingNumber(int excuseRemainingNumber) {
        this.excuseRemainingNumber = excuseRemainingNumber;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getExcuseTypeArabicName() {
        return excuseTypeArabicName;
    }

    public void setExcuseTypeArabicName(String excuseTypeArabicName) {
        this.excuseTypeArabicName = excuseTypeArabicName;
    }

    public String getExcuseTypeEnglishName() {
        return excuseTypeEnglishName;
    }

    public void setExcuseTypeEnglishName(String excuseTypeEnglishName) {
        this.excuseTypeEnglishName = excuseTypeEnglishName;
    }

    /**
     * lastAction and userActions are read as sent. Neither is computed from the workflow list.
     */
    @SerializedName("lastAction")
    @Expose
    public boolean lastAction;
    @SerializedName("userActions")
    @Expose
    public int userActions;
    /**
     * workFlowList stays null when the key is missing. When it is present, Gson builds a list of
     * WorkFlowList items.
     */
    @SerializedName("workFlowList")
    @Expose
    private List<WorkFlowList> workFlowList = null;

    public boolean isLastAction() {
        return lastAction;
    }

    public void setLastAction(boolean lastAction) {
        this.lastAction = lastAction;
    }

    public int getUserActions() {
        return userActions;
    }

    public void setUserActions(int userActions) {
        this.userActions = userActions;
    }


    /**
     * The stored list itself is returned, so changes made by the caller alter this object, and a
     * null must be checked before iterating.
     */
    public List<WorkFlowList> getWorkFlowList() {
        return workFlowList;
    }

    public void setWorkFlowList(List<WorkFlowList> workFlowList) {
        this.workFlowList = workFlowList;
    }

    /**
     * The leave fields are all private and read through accessors, unlike the public excuse fields
     * above.
     */
    @SerializedName("leaveId")
    @Expose
    private int leaveId;
    @SerializedName("leaveTypeId")
    @Expose
    private int leaveTypeId;
    @SerializedName("leaveTypeArabicName")
    @Expose
    private String leaveTypeArabicName;
    @SerializedName("leaveTypeEnglishName")
    @Expose
    private String leaveTypeEnglishName;
    @SerializedName("leaveArabicName")
    @Expose
    private String leaveArabicName;
    @SerializedName("leaveEnglishName")
    @Expose
    private String leaveEnglishName;
    /**
     * fromDate and toDate are kept as raw Strings, with no parsing, ordering or range check.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * approvalNotes is typed Object, so Gson fills it according to the JSON shape: a String, a
     * Double for any number, a Boolean, a List or a Map. Callers must check the type before
     * casting.
     */
    @SerializedName("approvalNotes")
    @Expose
    private Object approvalNotes;
    /**
     * numOfDays comes from the payload as an int and is not computed from fromDate and toDate.
     */
    @SerializedName("numOfDays")
    @Expose
    private int numOfDays;
    @SerializedName("statusId")
    @Expose
    private int statusId;
    /**
     * The field and its accessor pair isDocumentRequired and setDocumentRequired share one name,
     * and the field defaults to false.
     */
    @SerializedName("isDocumentRequired")
    @Expose
    private boolean isDocumentRequired;

    public int getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(int leaveId) {
        this.leaveId = leaveId;
    }

    public int getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(int leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getLeaveTypeArabicName() {
        return leaveTypeArabicName;
    }

    public void setLeaveTypeArabicName(String leaveTypeArabicName) {
        this.leaveTypeArabicName = leaveTypeArabicName;
    }

    public String getLeaveTypeEnglishName() {
        return leaveTypeEnglishName;
    }

    public void setLeaveTypeEnglishName(String leaveTypeEnglishName) {
        this.leaveTypeEnglishName = leaveTypeEnglishName;
    }

    public String getLeaveArabicName() {
        return leaveArabicName;
    }

    public void setLeaveArabicName(String leaveArabicName) {
        this.leaveArabicName = leaveArabicName;
    }

    public String getLeaveEnglishName() {
        return leaveEnglishName;
    }

    public void setLeaveEnglishName(String leaveEnglishName) {
        this.leaveEnglishName = leaveEnglishName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public Object getApprovalNotes() {
        return approvalNotes;
    }

    public void setApprovalNotes(Object approvalNotes) {
        this.approvalNotes = approvalNotes;
    }

    public int getNumOfDays() {
        return numOfDays;
    }

    public void setNumOfDays(int numOfDays) {
        this.numOfDays = numOfDays;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public boolean isDocumentRequired() {
        return isDocumentRequired;
    }

    public void setDocumentRequired(boolean documentRequired) {
        isDocumentRequired = documentRequired;
    }

    /**
     * The accessors appear before the field they use. Java resolves members regardless of
     * declaration order.
     */
    public List<String> getAttatchments() {
        return attatchments;
    }

    public void setAttatchments(List<String> attatchments) {
        this.attatchments = attatchments;
    }

    /**
     * The key attatchments is spelled exactly as the server sends it. The list stays null when the
     * key is absent.
     */
    @SerializedName("attatchments")
    @Expose
    private List<String> attatchments = null;

    @SerializedName("employeeBalanceList")
    @Expose
    private List<EmployeeBalanceList> employeeBalanceList = null;

    /**
     * Like getWorkFlowList, this returns the stored list, which may be null, and not a copy.
     */
    public List<EmployeeBalanceList> getEmployeeBalanceList() {
        return employeeBalanceList;
    }

    public void setEmployeeBalanceList(List<EmployeeBalanceList> employeeBalanceList) {
        this.employeeBalanceList = employeeBalanceList;
    }
}
