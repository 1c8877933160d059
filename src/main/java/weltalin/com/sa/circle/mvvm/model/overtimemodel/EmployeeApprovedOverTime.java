/*
 * Holds one overtime request record as Gson maps it from JSON, keyed by the @SerializedName
 * strings, and as Java serialization passes it between components via Serializable. Gson writes
 * straight into the fields, so timeFrom and timeTo keep the raw server string, and only their
 * getters reformat it for display. Every other accessor reads or writes its field unchanged. The
 * setters also store what they are given, so a time set as "14:30:00.000" reads back through its
 * getter as "14:30".
 */
package weltalin.com.sa.circle.mvvm.model.overtimemodel;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList;

public class EmployeeApprovedOverTime implements Serializable {

    @SerializedName("DepId")
    @Expose
    private long departmentId;
    @SerializedName("modifierId")
    @Expose
    private long modifierId;
    @SerializedName("ManagerId")
    @Expose
    private int managerId;
    @SerializedName("lastAction")
    @Expose
    private boolean lastAction;
    @SerializedName("userActions")
    @Expose
    private int userActions;
    /**
     * Starts as null and stays null when the JSON has no workFlowList key, so callers of
     * getWorkFlowList must handle null.
     */
    @SerializedName("workFlowList")
    @Expose
    private List<WorkFlowList> workFlowList = null;
    @SerializedName("employee_AarabicName")
    @Expose
    private String employeeAarabicName;
    @SerializedName("employee_EnglishName")
    @Expose
    private String employeeEnglishName;
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("employeeId")
    @Expose
    private long employeeId;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;
    /**
     * Raw time string as received; getTimeFrom can shorten it only when it is in HH:mm:ss.SSS
     * form.
     */
    @SerializedName("timeFrom")
    @Expose
    private String timeFrom;
    /**
     * Raw time string as received; getTimeTo can shorten it only when it is in HH:mm:ss.SSS form.
     */
    @SerializedName("timeTo")
    @Expose
    private String timeTo;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("statusId")
    @Expose
    private int statusId;
    /**
     * Stored as an int, but getRequestType hands it out as an Object.
     */
    @SerializedName("requestType")
    @Expose
    private int requestType;
    @SerializedName("approveType")
    @Expose
    private int approveType;
    @SerializedName("requestOverTimeDate")
    @Expose
    private String requestOverTimeDate;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("creatorId")
    @Expose
    private int creatorId;
    @SerializedName("companyId")
    @Expose
    private int companyId;

    /**
     * Gson uses this no-arg constructor when one exists, so field initializers such as the null
     * workFlowList run before the JSON values are filled in.
     */
    public EmployeeApprovedOverTime() {

    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public long getModifierId() {
        return modifierId;
    }

    public void setModifierId(long modifierId) {
        this.modifierId = modifierId;
    }

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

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

    public List<WorkFlowList> getWorkFlowList() {
        return workFlowList;
    }

    public void setWorkFlowList(List<WorkFlowList> workFlowList) {
        this.workFlowList = workFlowList;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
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

    /**
     * Stores the value as given; the reformatting happens only in getTimeFrom.
     */
    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    /**
     * Reparses timeTo with the full pattern and formats only hours and minutes, so "17:45:30.250"
     * becomes "17:45"; seconds are dropped, not rounded.
     */
    public String getTimeTo() {
        try {
            if (!TextUtils.isEmpty(timeTo)) {
                // A new SimpleDateFormat per call avoids sharing one instance, which that class
                // does not allow across threads; Locale.ENGLISH keeps parsing and output in
                // Western digits whatever the device locale.
                Date date = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).parse(timeTo);
                return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
            }
        } catch (ParseException e) {
            // A string that does not match the pattern, such as "17:45" with no seconds, lands
            // here; the stack trace is printed and the raw value is returned below.
            e.printStackTrace();
        }
        // Reached for null, empty or unparsable input, so the raw timeTo comes back unchanged and
        // null stays null.
        return timeTo;
    }

    /**
     * Same conversion as getTimeTo applied to timeFrom: "08:05:00.000" gives "08:05", while null
     * or "" is returned as is.
     */
    public String getTimeFrom() {
        try {
            if (!TextUtils.isEmpty(timeFrom)) {
                Date date = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).parse(timeFrom);
                return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeFrom;
    }

    /**
     * Stores the raw string; getTimeTo does the formatting on read.
     */
    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * Returns the int boxed as an Integer but typed as Object, so callers must cast before
     * comparing it as a number.
     */
    public Object getRequestType() {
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

    /**
     * Returned exactly as received; unlike the two time getters, no reformatting is applied.
     */
    public String getRequestOverTimeDate() {
        return requestOverTimeDate;
    }

    public void setRequestOverTimeDate(String requestOverTimeDate) {
        this.requestOverTimeDate = requestOverTimeDate;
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

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
