/*
 * Gson-mapped entry of one leave balance, found in NotificationDetail's employeeBalanceList. Every
 * field is a String bound by @SerializedName, so numbers arrive as raw text and any absent key
 * leaves its field null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeBalanceList implements Serializable {

    /**
     * The server key holgingLeavesCredit fills holdedBalance. The Java field can be renamed
     * freely, but the annotation text must match the payload exactly or the value stays null.
     */
    @SerializedName("holgingLeavesCredit")
    @Expose
    public String holdedBalance;

    public String getHoldedBalance() {
        return holdedBalance;
    }

    public void setHoldedBalance(String holdedBalance) {
        this.holdedBalance = holdedBalance;
    }

    @SerializedName("arabicLeaveName")
    @Expose
    public String arabicLeaveName;

    public String getArabicLeaveName() {
        return arabicLeaveName;
    }

    public void setArabicLeaveName(String arabicLeaveName) {
        this.arabicLeaveName = arabicLeaveName;
    }

    @SerializedName("englishLeaveName")
    @Expose
    public String englishLeaveName;

    public String getEnglishLeaveName() {
        return englishLeaveName;
    }

    public void setEnglishLeaveName(String englishLeaveName) {
        this.englishLeaveName = englishLeaveName;
    }

    @SerializedName("arabicLeaveTypeName")
    @Expose
    public String arabicLeaveTypeName;

    public String getArabicLeaveTypeName() {
        return arabicLeaveTypeName;
    }

    public void setArabicLeaveTypeName(String arabicLeaveTypeName) {
        this.arabicLeaveTypeName = arabicLeaveTypeName;
    }

    @SerializedName("englishLeaveTypeName")
    @Expose
    public String englishLeaveTypeName;

    public String getEnglishLeaveTypeName() {
        return englishLeaveTypeName;
    }

    public void setEnglishLeaveTypeName(String englishLeaveTypeName) {
        this.englishLeaveTypeName = englishLeaveTypeName;
    }

    /**
     * leavesCredit fills balance, which is separate from holdedBalance. Both are Strings, so a
     * caller doing arithmetic must null-check and parse first. For example, "12.5" needs
     * Double.parseDouble.
     */
    @SerializedName("leavesCredit")
    @Expose
    public String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * daysCount is kept as text as well. A JSON number such as 5 is read into the String "5", not
     * into an int.
     */
    @SerializedName("daysCount")
    @Expose
    public String daysCount;

    public String getDaysCount() {
        return daysCount;
    }

    public void setDaysCount(String daysCount) {
        this.daysCount = daysCount;
    }
}
