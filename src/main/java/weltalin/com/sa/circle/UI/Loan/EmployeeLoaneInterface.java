/*
 * Callback that receives the employee loan response or an error message from
 * EmployeeLoansPresenter.
 */
package weltalin.com.sa.circle.UI.Loan;

import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;

public interface EmployeeLoaneInterface {
    void setEmployeeLoans(EmployeeLoanResponse employeeLoanResponse);
    void setError(String message);
}
