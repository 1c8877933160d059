/*
 * Holds one attendance record as Gson fills it from JSON keys: planned and actual sign-in and
 * sign-out strings, Long durations, a status code, check flags, and employee names and ids. The
 * name, date, day, sign-in/out, lateIn, overTime and status getters substitute "" or 0 for null,
 * in two styles: the name getters and getAttendanceStatus write the default into the field, while
 * the others only return it. getDatConvert derives a Date from the date string on every call
 * through the private dd/MM/yyyy parser.
 */
package weltalin.com.sa.circle.Data.Network.Model.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Attendance {

    @SerializedName("employeeAttendanceCode")
    @Expose
    public String employeeAttendanceCode;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("day")
    @Expose
    public String day;
    @SerializedName("plannedSignIn")
    @Expose
    public String plannedSignIn;
    @SerializedName("plannedSignOut")
    @Expose
    public String plannedSignOut;
    @SerializedName("actualSignIn")
    @Expose
    public String actualSignIn;
    @SerializedName("actualSignOut")
    @Expose
    public String actualSignOut;
    /**
     * This stays null when the key is absent; getLateIn and getOverTime cover that with 0, but
     * getDiffrenceTime returns the null as is.
     */
    @SerializedName("lateIn")
    @Expose
    public Long lateIn;
    @SerializedName("overTime")
    @Expose
    public Long overTime;
    @SerializedName("plannedOverTime")
    @Expose
    public String plannedOverTime;
    @SerializedName("diffrenceTime")
    @Expose
    public Long diffrenceTime;
    /**
     * This is left null if absent. getAttendanceStatus stores 0 in its place on first read, so
     * afterwards a missing status and an explicit 0 look the same.
     */
    @SerializedName("attendanceStatus")
    @Expose
    public Integer attendanceStatus;
    @SerializedName("Note")
    @Expose
    public String note;
    /**
     * These Boolean flags are returned as they are, so a missing key yields null, and unboxing it
     * in an if condition throws NullPointerException.
     */
    @SerializedName("mustCheckin")
    @Expose
    public Boolean mustCheckin;
    @SerializedName("mustCheckOut")
    @Expose
    public Boolean mustCheckOut;
    @SerializedName("hasOverTime")
    @Expose
    public Boolean hasOverTime;
    @SerializedName("employeeArName")
    @Expose
    public String employeeArName;
    @SerializedName("employeeEnName")
    @Expose
    public String employeeEnName;

    @Expose
    @SerializedName(value = "departmentId")
 public   Long departmentId;

    @Expose
    @SerializedName(value = "employeeId")
 public   Long employeeId;
    public Date datConvert;


    /**
     * Parses getDate() rather than the raw field, so a missing date becomes "", the parse fails,
     * and the result is null. Any parse failure gives null, not an exception.
     */
    public Date getDatConvert() {
        datConvert=convertStringDatetoDate(getDate());
        return datConvert;
    }

    public void setDatConvert(Date datConvert) {
        this.datConvert = datConvert;
    }

    /**
     * Writes "" into the field when it was null, so later direct reads of employeeArName also see
     * "" rather than null.
     */
    public String getEmployeeArName() {
        if (employeeArName==null)
            employeeArName="";
        return employeeArName;
    }

    public void setEmployeeArName(String employeeArName) {
        this.employeeArName = employeeArName;
    }

    /**
     * Uses the same write-back default as getEmployeeArName.
     */
    public String getEmployeeEnName() {
        if (employeeEnName==null)
            employeeEnName="";
        return employeeEnName;
    }

    public void setEmployeeEnName(String employeeEnName) {
        this.employeeEnName = employeeEnName;
    }

    public String getEmployeeAttendanceCode() {
        return employeeAttendanceCode;
    }

    public void setEmployeeAttendanceCode(String employeeAttendanceCode) {
        this.employeeAttendanceCode = employeeAttendanceCode;
    }

    /**
     * Returns "" for a missing date without storing it, so the public field itself still reads
     * null. The day and sign-in/out getters below behave the same way.
     */
    public String getDate() {
     return date==null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day==null ? "" : day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPlannedSignIn() {
        return plannedSignIn==null ? "" : plannedSignIn;
    }

    public void setPlannedSignIn(String plannedSignIn) {
        this.plannedSignIn = plannedSignIn;
    }

    public String getPlannedSignOut() {
        return plannedSignOut==null ? "" : plannedSignOut;
    }

    public void setPlannedSignOut(String plannedSignOut) {
        this.plannedSignOut = plannedSignOut;
    }

    public String getActualSignIn() {
        return actualSignIn==null ? "" : actualSignIn;
    }

    public void setActualSignIn(String actualSignIn) {
        this.actualSignIn = actualSignIn;
    }

    public String getActualSignOut() {
        return actualSignOut==null ? "" : actualSignOut;
    }

    public void setActualSignOut(String actualSignOut) {
        this.actualSignOut = actualSignOut;
    }

    /**
     * Substitutes 0 without storing it, so a direct read of the field still gives null.
     * getOverTime does the same.
     */
    public Long getLateIn() {
        return lateIn==null ? Long.valueOf(0L) : lateIn;
    }

    public void setLateIn(Long lateIn) {
        this.lateIn = lateIn;
    }

    public Long getOverTime() {
        return overTime==null ? Long.valueOf(0L) : overTime;
    }

    public void setOverTime(Long overTime) {
        this.overTime = overTime;
    }

    public String getPlannedOverTime() {
        return plannedOverTime;
    }

    public void setPlannedOverTime(String plannedOverTime) {
        this.plannedOverTime = plannedOverTime;
    }

    public Long getDiffrenceTime() {
        return diffrenceTime;
    }

    public void setDiffrenceTime(Long diffrenceTime) {
        this.diffrenceTime = diffrenceTime;
    }

    public Integer getAttendanceStatus() {
        if (attendanceStatus==null){
            attendanceStatus=0;

        }
        return attendanceStatus;
    }

    public void setAttendanceStatus(Integer attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getMustCheckin() {
        return mustCheckin;
    }

    public void setMustCheckin(Boolean mustCheckin) {
        this.mustCheckin = mustCheckin;
    }

    public Boolean getMustCheckOut() {
        return mustCheckOut;
    }

    public void setMustCheckOut(Boolean mustCheckOut) {
        this.mustCheckOut = mustCheckOut;
    }

    public Boolean getHasOverTime() {
        return hasOverTime;
    }

    public void setHasOverTime(Boolean hasOverTime) {
        this.hasOverTime = hasOverTime;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }
    /**
     * Each call builds a new formatter, so no SimpleDateFormat instance is shared between threads.
     * It uses the default time zone and locale and lenient parsing. Only a leading match is read,
     * so trailing text such as a time after the date is ignored, and a day of 32 rolls into the
     * next month. On ParseException the stack trace is printed and null is returned.
     */
    private Date convertStringDatetoDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
         Date date1 = null;

        try {
            date1= sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }
}
