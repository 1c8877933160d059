/*
 * Callback whose onResponse and onError methods each take only a String.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface SendLeaveListener {
    public void onResponse(String sentLeave);

    public void onError(String errorMessage);
}
