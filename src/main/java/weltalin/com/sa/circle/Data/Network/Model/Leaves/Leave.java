/*
 * Holds one leave entry in plain fields with matching getters and setters: the employee's Arabic
 * and English names, the leave's name and type in both languages, a numeric type, an id and a
 * date. There are no JSON annotations here, so any mapping relies on the field names as written.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import java.util.Date;

public class Leave {
    String arabicLeaveName;
    String arabicLeaveType;
    String empArabicName;
    String empEnglishName;
    String englishLeaveName;
    /**
     * The getter and setter keep this field's lowercase "l" spelling, so renaming the field means
     * renaming both accessors and their callers.
     */
    String englishleaveType;
    /**
     * Date is mutable, and the getter and setter hand over the same object, so a caller who
     * changes the returned Date changes this entry too.
     */
    Date leaveDate;
    Long leaveId;
    /**
     * Numeric leave type, kept alongside the Arabic and English type strings above; nothing here
     * ties the number to the text.
     */
    Long leaveType;

    public String getEmpArabicName() {
        return empArabicName;
    }

    public void setEmpArabicName(String empArabicName) {
        this.empArabicName = empArabicName;
    }

    public String getEmpEnglishName() {
        return empEnglishName;
    }

    public void setEmpEnglishName(String empEnglishName) {
        this.empEnglishName = empEnglishName;
    }

    public String getArabicLeaveType() {
        return arabicLeaveType;
    }

    public void setArabicLeaveType(String arabicLeaveType) {
        this.arabicLeaveType = arabicLeaveType;
    }

    public String getEnglishleaveType() {
        return englishleaveType;
    }

    public void setEnglishleaveType(String englishleaveType) {
        this.englishleaveType = englishleaveType;
    }

    public String getArabicLeaveName() {
        return arabicLeaveName;
    }

    public void setArabicLeaveName(String arabicLeaveName) {
        this.arabicLeaveName = arabicLeaveName;
    }

    public String getEnglishLeaveName() {
        return englishLeaveName;
    }

    public void setEnglishLeaveName(String englishLeaveName) {
        this.englishLeaveName = englishLeaveName;
    }


    public Long getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(Long leaveId) {
        this.leaveId = leaveId;
    }

    public Date getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(Date leaveDate) {
        this.leaveDate = leaveDate;
    }

    public Long getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(Long leaveType) {
        this.leaveType = leaveType;
    }
}
