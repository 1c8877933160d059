/*
 * Gson-mapped reply listing excuse types, with a success value kept as a String and a TotalMinutes
 * number. getTotalMinutes stores 0.0 in place of a missing value, while the type list is returned
 * as received and may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Excuse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExcuseTypesResponse {
    @SerializedName("execuseTypes")
    @Expose
    public List<ExecuseType> execuseTypes = null;
    @SerializedName("success")
    @Expose
    public String success;
    /**
     * This is a Double, so fractional minutes such as 90.5 parse without loss.
     */
    @SerializedName("TotalMinutes")
    @Expose
    public Double totalMinutes;


    public Double getTotalMinutes() {
        if (totalMinutes == null)
            totalMinutes = 0d;
        return totalMinutes;
    }

    public void setTotalMinutes(Double totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ExecuseType> getExecuseTypes() {
        return execuseTypes;
    }

    public void setExecuseTypes(List<ExecuseType> execuseTypes) {
        this.execuseTypes = execuseTypes;
    }


}
