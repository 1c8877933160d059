/*
 * Callback receiving the success or error text of a loan request.
 */
package weltalin.com.sa.circle.UI.Loan;

public interface SendLoanInterface {

    void setSuccessMessage(String s);

    void setErrorMessage(String s);
}
