/*
 * Receives the success or error text of a password change.
 */
package weltalin.com.sa.circle.UI.Login;

public interface ChangePasswordInterface {
    void setSuccessMessage(String msg);
    void setErrorMessage(String msg);
}
