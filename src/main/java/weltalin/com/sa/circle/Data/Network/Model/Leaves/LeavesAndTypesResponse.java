/*
 * Receives a reply listing leave types as Gson maps it from JSON, with the success flag kept as a
 * string.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeavesAndTypesResponse {

    @SerializedName("success")
    @Expose
    public String success;

    @SerializedName("leavesTypes")
    @Expose
    public List<LeafTypes> leavesTypes = null;

    public List<LeafTypes> getLeavesTypes() {
        return leavesTypes;
    }

    public void setLeavesTypes(List<LeafTypes> leavesTypes) {
        this.leavesTypes = leavesTypes;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
