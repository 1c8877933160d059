/*
 * Gson envelope for the excuse-request list: success is kept as a string, not a boolean, and
 * excuseRequest stays null when the JSON omits that key.
 */
package weltalin.com.sa.circle.Data.Network.Model.Excuse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExecuseRequestResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("excuseRequest")
    @Expose
    private List<ExcuseRequest> excuseRequest = null;

    public String getSuccess() {
        return success;
    }

    public List<ExcuseRequest> getExcuseRequest() {
        return excuseRequest;
    }
}
