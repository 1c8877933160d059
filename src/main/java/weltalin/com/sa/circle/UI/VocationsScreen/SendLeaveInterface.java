/*
 * Receives the success text of a sent leave request, or an error.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

public interface SendLeaveInterface {
    void setLeaveRequstSuccessMessage(String Message);

    void setErrorMessage(String message);
}
