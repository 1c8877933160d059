/*
 * Callback a view implements to show the outcome of a vacation delete request.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

public interface DeleteVacationInterface {

    void setSuccessMessage(String message);

    void setErrorMessage(String message);
}
