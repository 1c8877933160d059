/*
 * Callbacks through which ContactsPresenter hands the view either a loaded contact list or an
 * error message.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;

public interface ContactsInterface {
    void setContactList(List<ContactList> contactLists);
    void setErrorMessage(String errorMessage);
}
