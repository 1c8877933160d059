/*
 * Callback whose onSuccess and onError methods both carry just a String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface ChangePasswordListener {
    public void onSuccess(String message);

    public void onError(String message);
}
