/*
 * Callback with two methods: onResponse takes an InstallmentDetailResponse object, and onError
 * takes a String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetailResponse;

public interface InstallmentListener {
    public void onResponse(InstallmentDetailResponse installmentresponse);

    public void onError(String Message);
}
