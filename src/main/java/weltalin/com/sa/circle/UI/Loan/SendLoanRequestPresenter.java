/*
 * Passes an EmployeeLoan to LoanApiMethod and relays the reply unchanged to the SendLoanInterface
 * given at construction: onResponse text goes to setSuccessMessage and onError text to
 * setErrorMessage. The presenter holds no state beyond these two references, so one instance can
 * send several requests.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.SendLoanListener;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoan;
import weltalin.com.sa.circle.Data.Remote.LoanApiMethod;

public class SendLoanRequestPresenter implements SendLoanRequestPresenterInterface {

    private SendLoanInterface sendLoanInterface;
    private LoanApiMethod loanApiMethod;

    public SendLoanRequestPresenter(Context context , SendLoanInterface sendLoanInterface) {
        this.sendLoanInterface = sendLoanInterface;
        // The API helper is built once per presenter from the context passed in.
        loanApiMethod = new LoanApiMethod(context);
    }

    @Override
    public void sendLoanRequest(EmployeeLoan employeeLoan) {
        loanApiMethod.sendLoanRequest(employeeLoan, new SendLoanListener() {
            @Override
            public void onResponse(String success) {
                sendLoanInterface.setSuccessMessage(success);
            }

            @Override
            public void onError(String error) {
                sendLoanInterface.setErrorMessage(error);
            }
        });
    }
}
