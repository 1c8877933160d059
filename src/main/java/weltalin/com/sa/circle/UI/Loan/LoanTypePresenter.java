/*
 * Fetches loan types through LoanApiMethod and forwards the outcome to the view given at
 * construction: a response goes to GetEmployeeLoansTypes and an error string goes to
 * setErrorMessage. Each call registers a fresh listener, so repeated calls each deliver their own
 * callback.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeLoansTypesListener;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;
import weltalin.com.sa.circle.Data.Remote.LoanApiMethod;

public class LoanTypePresenter implements LoanTypePresenterInterface{

    private Context context;
    private LoansTypeInterface loansTypeInterface;
    private LoanApiMethod loanApiMethod;

    public LoanTypePresenter(Context context, LoansTypeInterface loansTypeInterface){
        this.context=context;
        this.loansTypeInterface=loansTypeInterface;
        // The API helper is built from the same context the presenter receives.
        this.loanApiMethod= new LoanApiMethod(context);
    }

    @Override
    public void GetEmployeeLoansTypes() {
        loanApiMethod.getLoanType(new EmployeeLoansTypesListener() {
            @Override
            public void onResponse(LoanDetailResponse loanDetailResponse) {
                loansTypeInterface.GetEmployeeLoansTypes(loanDetailResponse);
            }

            @Override
            public void onError(String error) {
                loansTypeInterface.setErrorMessage(error);
            }
        });
    }
}
