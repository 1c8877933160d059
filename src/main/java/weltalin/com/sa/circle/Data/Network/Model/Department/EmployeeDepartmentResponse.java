/*
 * The departments reply: a string success flag and a list of Department entries, null rather than
 * empty when the key is absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.Department;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeDepartmentResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("departments")
    @Expose
    private List<Department> departments = null;

    public String getSuccess() {
        return success;
    }

    public List<Department> getDepartments() {
        return departments;
    }
}
