/*
 * Callback contract for the outcome of sending an excuse: a success message or an error message.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

public interface SendExcuseInterface {
    void setSuccessMessage(String message);
    void setErrorMessage(String message);
}
