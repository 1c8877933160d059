/*
 * Loads employee addresses through AddressApiMethod and passes the result to an AddressInterface
 * view. getEmployeeAddresses hands the API a listener that sends each response's address list to
 * setEmployeeAddressList and each error message to setErrorMessage. The presenter keeps no state
 * between calls, so each refresh is a separate request.
 */
package weltalin.com.sa.circle.UI.AddressScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.AddressListener;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddressResponse;
import weltalin.com.sa.circle.Data.Remote.AddressApiMethod;

public class AddressPresenter implements AddressPresenterInterface {
    private Context context;
    private AddressInterface addressInterface;
    private AddressApiMethod addressApiMethod;

    public AddressPresenter(Context context, AddressInterface addressInterface)
    {
        this.context=context;
        this.addressInterface=addressInterface;
        addressApiMethod=new AddressApiMethod(context);
    }

    @Override
    public void getEmployeeAddresses() {
        addressApiMethod.getEmployeeAddresses(new AddressListener() {
            @Override
            public void onResponse(EmployeeAddressResponse employeeAddressResponse) {
                // The list is passed on unchecked; AddressActivity calls size() on it, so a null
                // list here would throw there.
                addressInterface.setEmployeeAddressList(employeeAddressResponse.employeeAddresses);
            }

            @Override
            public void onError(String message) {
                addressInterface.setErrorMessage(message);
            }
        });

    }
}
