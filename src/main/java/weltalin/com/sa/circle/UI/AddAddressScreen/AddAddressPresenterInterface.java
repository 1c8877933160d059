/*
 * Operations the address presenter offers: send an address, send a contact list, and a delete
 * entry.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;

public interface AddAddressPresenterInterface {
    void addAddress(EmployeeAddress employeeAddress);

    void addContacts(ContactList contactList);

    void deleteAddress(EmployeeAddress employeeAddress);
}
