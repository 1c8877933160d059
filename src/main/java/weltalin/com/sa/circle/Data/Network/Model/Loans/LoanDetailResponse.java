/*
 * Gson envelope for loan details: a success string and a LoanDetail list read from loanDetail,
 * which is left null when the JSON lacks that key.
 */
package weltalin.com.sa.circle.Data.Network.Model.Loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanDetailResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("loanDetail")
    @Expose
    private List<LoanDetail> loanDetail = null;

    public String getSuccess() {
        return success;
    }

    public List<LoanDetail> getLoanDetail() {
        return loanDetail;
    }
}
