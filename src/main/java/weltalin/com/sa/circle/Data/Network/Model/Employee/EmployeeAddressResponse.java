/*
 * An address reply with a string success flag and messages in Arabic and English.
 * employeeAddresses has no getter and is read through its public field, which stays null when the
 * JSON has no "employeeAddresses" key.
 */
package weltalin.com.sa.circle.Data.Network.Model.Employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;

public class EmployeeAddressResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;
    @SerializedName("employeeAddresses")
    @Expose
    public List<EmployeeAddress> employeeAddresses = null;

    public String getSuccess() {
        return success;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }
}
