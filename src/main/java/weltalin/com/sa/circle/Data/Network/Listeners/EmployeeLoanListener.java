/*
 * Callback with two methods: onResponse takes an EmployeeLoanResponse object, and onError takes a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;

public interface EmployeeLoanListener {
    public void onResponse(EmployeeLoanResponse employeeLoanResponse);

    public void onError(String message);
}
