/*
 * Wraps the installment list returned for a loan, with a success value kept as a string.
 */
package weltalin.com.sa.circle.Data.Network.Model.Loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentDetailResponse {

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("loanDetails")
    @Expose
    public List<InstallmentDetail> loanDetails = null;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the list as parsed, with no default, so it is null when the "loanDetails" key is
     * absent; callers must check for null before iterating.
     */
    public List<InstallmentDetail> getLoanDetails() {
        return loanDetails;
    }

    public void setLoanDetails(List<InstallmentDetail> loanDetails) {
        this.loanDetails = loanDetails;
    }

}
