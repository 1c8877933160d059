/*
 * Callback whose two methods, onResponse and onError, each take a single String argument.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface GuideListener {
    public void onResponse(String infoResponse);

    public void onError(String errorMessage);
}
