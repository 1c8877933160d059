/*
 * Callbacks through which a loan-types request reports its result or its error to the screen.
 */
package weltalin.com.sa.circle.UI.Loan;

import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;

public interface LoansTypeInterface {
    void GetEmployeeLoansTypes(LoanDetailResponse loanDetailResponse);
    /**
     * Show Error Message
     */
    void setErrorMessage(String error);
}
