/*
 * The one operation the address screen calls to start loading addresses.
 */
package weltalin.com.sa.circle.UI.AddressScreen;

public interface AddressPresenterInterface {

    void getEmployeeAddresses();
}
