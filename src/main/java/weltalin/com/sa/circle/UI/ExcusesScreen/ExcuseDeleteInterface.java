/*
 * Callback pair through which ExcuseDeletePresenter reports a deletion's outcome.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

public interface ExcuseDeleteInterface {
    void setSuccessMessage(String response);
    void setErrorMessage(String message);
}
