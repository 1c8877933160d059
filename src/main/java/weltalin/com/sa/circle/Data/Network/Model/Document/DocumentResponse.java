/*
 * The documents reply: a string success flag, an Arabic and an English message, and the employee's
 * documents. Gson fills employeeDocumets from the exact key "employeeDocumets" and leaves it null
 * when that key is absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("arabicMessage")
    @Expose
    private String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    private String englishMessage;
    @SerializedName("employeeDocumets")
    @Expose
    private List<EmployeeDocumet> employeeDocumets = null;

    public String getSuccess() {
        return success;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public List<EmployeeDocumet> getEmployeeDocumets() {
        return employeeDocumets;
    }
}
