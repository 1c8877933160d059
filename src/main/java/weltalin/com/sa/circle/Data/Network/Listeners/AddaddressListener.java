/*
 * Callback whose two methods, onSuccess and onError, each take only a String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface AddaddressListener {
    public void onSuccess(String message);
    public void onError(String message);
}
