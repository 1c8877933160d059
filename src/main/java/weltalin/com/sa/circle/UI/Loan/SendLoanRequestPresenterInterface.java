/*
 * Contract for submitting one EmployeeLoan request through a presenter.
 */
package weltalin.com.sa.circle.UI.Loan;

import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoan;

public interface SendLoanRequestPresenterInterface {
    void sendLoanRequest(EmployeeLoan employeeLoan);
}
