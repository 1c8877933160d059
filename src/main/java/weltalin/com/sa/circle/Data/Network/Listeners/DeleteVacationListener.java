/*
 * Callback that takes a String in onResponse and another String in setError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface DeleteVacationListener {
    public void onResponse(String isDone);

    public void setError(String errorMessage);
}
