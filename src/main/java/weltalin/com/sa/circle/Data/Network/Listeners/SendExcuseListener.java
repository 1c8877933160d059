/*
 * Callback whose onResponse and onError methods each take only a String.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface SendExcuseListener {
    public void onResponse(String sentExcuse);

    public void onError(String errorMessage);
}
