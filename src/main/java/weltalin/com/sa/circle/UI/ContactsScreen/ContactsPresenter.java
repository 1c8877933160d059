/*
 * Fetches the employee's contacts through ContactsApiMethod and passes the outcome to the view:
 * the contact list on a response, or the message on an error.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.ContactListener;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactsResponse;
import weltalin.com.sa.circle.Data.Remote.ContactsApiMethod;

public class ContactsPresenter implements ContactsPresenterInterface {

    private Context context;
    private ContactsInterface contactsInterface;
    private ContactsApiMethod contactsApiMethod;

    public ContactsPresenter(Context context, ContactsInterface contactsInterface) {
        this.context = context;
        this.contactsInterface = contactsInterface;
        contactsApiMethod = new ContactsApiMethod(context);
    }


    @Override
    public void getEmloyeeContacts() {
        contactsApiMethod.getEmployeeContacts(new ContactListener() {
            @Override
            public void onResponse(ContactsResponse contactsResponse) {
                // The list may be null or empty; ContactsActivity.setContactList handles both by
                // showing the empty-state text.
                contactsInterface.setContactList(contactsResponse.getContacts());
            }

            @Override
            public void setError(String message) {
                contactsInterface.setErrorMessage(message);
            }

        });
    }
}
