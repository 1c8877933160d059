/*
 * Callback that InstallmentActivity implements to receive installment details or an error message
 * from InstallmentDetailPresenter.
 */
package weltalin.com.sa.circle.UI.Loan;

import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetailResponse;

public interface InstallmentInterface {
    void setInstallmentDetails(InstallmentDetailResponse installmentDetailResponse);

    void setErrorMessage(String message);
}
