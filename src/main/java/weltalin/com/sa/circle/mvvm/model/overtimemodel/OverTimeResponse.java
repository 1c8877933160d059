/*
 * Gson model of the overtime response: a success text, the approved overtime entries and the
 * employee's Arabic and English names.
 */
package weltalin.com.sa.circle.mvvm.model.overtimemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverTimeResponse {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null when the response lacks this key.
     */
    @SerializedName("employeeApprovedOverTime")
    @Expose
    private List<EmployeeApprovedOverTime> employeeApprovedOverTime = null;
    @SerializedName("englishName")
    @Expose
    private String englishName;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;

    /**
     * success is kept as the raw text, not as a boolean.
     */
    public String getSuccess() {
        return success;
    }

    public List<EmployeeApprovedOverTime> getEmployeeApprovedOverTime() {
        return employeeApprovedOverTime;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getArabicName() {
        return arabicName;
    }
}
