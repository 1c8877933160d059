/*
 * Sends address and contact writes through AddressApiMethod and passes each outcome back to the
 * view. Success goes to setSuccessMessage and failure to setErrorMessage, whichever write it was.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.AddaddressListener;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;
import weltalin.com.sa.circle.Data.Remote.AddressApiMethod;

public class AddAddressPresenter implements AddAddressPresenterInterface {

    private Context context;
    private AddAddressInterface addAddressInterface;
    private AddressApiMethod addressApiMethod;

    public AddAddressPresenter(Context context, AddAddressInterface addAddressInterface) {
        this.context = context;
        this.addAddressInterface = addAddressInterface;

        // The API helper is created once per presenter with the caller's context.
        addressApiMethod = new AddressApiMethod(context);
    }

    @Override
    public void addAddress(EmployeeAddress employeeAddress) {
        addressApiMethod.addAddress(
                employeeAddress,
                new AddaddressListener() {
                    @Override
                    public void onSuccess(String message) {
                        addAddressInterface.setSuccessMessage(message);
                    }

                    @Override
                    public void onError(String error) {
                        addAddressInterface.setErrorMessage(error);
                    }
                });
    }

    @Override
    public void deleteAddress(EmployeeAddress employeeAddress) {
    }

    @Override
    public void addContacts(ContactList contactList) {
        // Contact results reach the same two view callbacks as address results, so the view cannot
        // tell which write replied.
        addressApiMethod.addContact(
                contactList,
                new AddaddressListener() {
                    @Override
                    public void onSuccess(String message) {
                        addAddressInterface.setSuccessMessage(message);
                    }

                    @Override
                    public void onError(String error) {
                        addAddressInterface.setErrorMessage(error);
                    }
                });
    }
}
