/*
 * Connects the installment screen to the loan API. getInstallmentDetails sends a loan id to
 * LoanApiMethod and hands the response or error message to the InstallmentInterface given at
 * construction, which InstallmentActivity implements.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.InstallmentListener;
import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetailResponse;
import weltalin.com.sa.circle.Data.Remote.LoanApiMethod;

public class InstallmentDetailPresenter {
    private LoanApiMethod loanApiMethod;
    private Context context;
    private InstallmentInterface installmentInterface;

    public InstallmentDetailPresenter(Context context, InstallmentInterface installmentInterface) {
        this.context = context;
        this.installmentInterface = installmentInterface;
        // The API helper is built once per presenter from the same context and reused for every
        // request.
        loanApiMethod = new LoanApiMethod(context);
    }

    /**
     * The callback relays the response object and the message unchanged. Checks for a null
     * response or an empty list are left to the view's setInstallmentDetails.
     */
    public void getInstallmentDetails(Long loanId) {
        loanApiMethod.getInstallmentDetails(loanId, new InstallmentListener() {
            @Override
            public void onResponse(InstallmentDetailResponse installmentDetailResponse) {
                installmentInterface.setInstallmentDetails(installmentDetailResponse);
            }

            @Override
            public void onError(String Message) {
                installmentInterface.setErrorMessage(Message);
            }
        });
    }
}
