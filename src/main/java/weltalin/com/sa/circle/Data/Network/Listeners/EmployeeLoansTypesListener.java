/*
 * Callback with two methods: onResponse takes a single LoanDetailResponse object, and onError
 * takes a String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;

public interface EmployeeLoansTypesListener {
    public void onResponse(LoanDetailResponse loanDetailResponses);

    public void onError(String Message);
}
