/*
 * Receives a leave-balance reply as Gson maps it from JSON: a success flag kept as text rather
 * than a boolean, and a list of balance entries.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveBalanceResponse {

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("leaveBalanceList")
    @Expose
    public List<LeaveBalanceList> leaveBalanceList = null;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<LeaveBalanceList> getLeaveBalanceList() {
        return leaveBalanceList;
    }

    public void setLeaveBalanceList(List<LeaveBalanceList> leaveBalanceList) {
        this.leaveBalanceList = leaveBalanceList;
    }
}
