/*
 * The single request the contacts screen makes to its presenter: load the employee's contacts.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

public interface ContactsPresenterInterface {
    public abstract void getEmloyeeContacts();
}
