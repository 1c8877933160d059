/*
 * Contract for starting a server connection check with a full API address.
 */
package weltalin.com.sa.circle.UI.Server;

public interface ServerPresenterInterface {
    void checkConnection(String serverLink);
}
