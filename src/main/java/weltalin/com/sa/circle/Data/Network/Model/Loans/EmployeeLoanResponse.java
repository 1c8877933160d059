/*
 * Gson envelope for the employee's loans: a success string plus the list of EmployeeLoan items,
 * which stays null when the employeeLoans key is missing.
 */
package weltalin.com.sa.circle.Data.Network.Model.Loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeLoanResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("employeeLoans")
    @Expose
    private List<EmployeeLoan> employeeLoans = null;

    public String getSuccess() {
        return success;
    }

    public List<EmployeeLoan> getEmployeeLoans() {
        return employeeLoans;
    }
}
