/*
 * Callback that receives a ContactsResponse through onResponse, or a String through setError
 * rather than an onError method.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactsResponse;

public interface ContactListener {
    public void onResponse(ContactsResponse contactsResponse);
    public void setError(String message);
}
