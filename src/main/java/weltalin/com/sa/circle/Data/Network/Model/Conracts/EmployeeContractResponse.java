/*
 * The contract reply: a success flag sent as a string plus one EmployeeContract object, both null
 * when their keys are absent from the JSON.
 */
package weltalin.com.sa.circle.Data.Network.Model.Conracts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeContractResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("employeeContract")
    @Expose
    private EmployeeContract employeeContract;

    public String getSuccess() {
        return success;
    }

    public EmployeeContract getEmployeeContract() {
        return employeeContract;
    }
}
