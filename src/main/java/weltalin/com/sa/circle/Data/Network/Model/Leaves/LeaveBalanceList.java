/*
 * Gson model of one leave balance whose Java names differ from the JSON keys: leaveId fills id,
 * leavesCredit fills balance and holgingLeavesCredit fills holdedBalance.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveBalanceList {

    @SerializedName("leaveId")
    @Expose
    private Long id;
    @SerializedName("leavesCredit")
    @Expose
    private Float balance;
    @SerializedName("holgingLeavesCredit")
    @Expose
    private Float holdedBalance;

    public Long getId() {
        return id;
    }

    public Float getBalance() {
        return balance;
    }

    public Float getHoldedBalance() {
        return holdedBalance;
    }
}
