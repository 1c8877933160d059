/*
 * Connects a loan screen to the loan API. getEmployeeLoans asks LoanApiMethod for the employee's
 * loans and forwards the result or the error text to the EmployeeLoaneInterface given at
 * construction. The presenter adds no logic of its own between the API and the view.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeLoanListener;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;
import weltalin.com.sa.circle.Data.Remote.LoanApiMethod;

public class EmployeeLoansPresenter {

    private Context context;
    private EmployeeLoaneInterface employeeLoaneInterface;
    private LoanApiMethod loanApiMethod;

    public EmployeeLoansPresenter(Context context, EmployeeLoaneInterface employeeLoaneInterface) {
        this.context = context;
        this.employeeLoaneInterface = employeeLoaneInterface;
        // A new LoanApiMethod is created per presenter with the same context.
        loanApiMethod=new LoanApiMethod(context);
    }

    /**
     * Takes no arguments, so the request is built entirely inside LoanApiMethod. The callback
     * relays the response object and the message string unchanged.
     */
    public void getEmployeeLoans(){
        loanApiMethod.getEmployeeLoans(new EmployeeLoanListener() {
            @Override
            public void onResponse(EmployeeLoanResponse employeeLoanResponse) {
                employeeLoaneInterface.setEmployeeLoans(employeeLoanResponse);
            }

            @Override
            public void onError(String Message) {
                employeeLoaneInterface.setError(Message);

            }
        });
    }
}
