/*
 * Gson envelope for the leave-request list: success arrives as a string, and leavesRequest is null
 * unless the JSON carries that key.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeavesRequestResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("leavesRequest")
    @Expose
    private List<LeavesRequest> leavesRequest = null;

    public String getSuccess() {
        return success;
    }

    public List<LeavesRequest> getLeavesRequest() {
        return leavesRequest;
    }
}
