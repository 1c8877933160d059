/*
 * Presenter contract for requesting the loan types list.
 */
package weltalin.com.sa.circle.UI.Loan;

public interface LoanTypePresenterInterface {
    void GetEmployeeLoansTypes();
}
