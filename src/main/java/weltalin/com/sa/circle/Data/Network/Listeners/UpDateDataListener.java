/*
 * Callback whose onResponse and onError methods each take only a String.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface UpDateDataListener {
    public void onResponse(String response);

    public void onError(String message);
}
