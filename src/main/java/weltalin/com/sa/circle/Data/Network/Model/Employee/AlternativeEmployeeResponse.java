/*
 * A reply listing employees: a success flag sent as a string, an Arabic and an English message,
 * and Employee entries under "employees". The list is null rather than empty when the key is
 * absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.Employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;

public class AlternativeEmployeeResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;
    @SerializedName("employees")
    @Expose
    private List<Employee> employees = null;

    public String getSuccess() {
        return success;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public List<Employee> getEmployees() {
        return employees;
    }
}
