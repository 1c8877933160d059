/*
 * Callbacks through which a view receives the outcome of an address write.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

public interface AddAddressInterface {
    void setSuccessMessage(String message);

    void setErrorMessage(String message);
}
