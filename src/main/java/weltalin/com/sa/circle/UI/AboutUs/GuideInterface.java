/*
 * Callbacks through which the guide presenter hands back a download URL or an error message.
 */
package weltalin.com.sa.circle.UI.AboutUs;

public interface GuideInterface {
    void downloadUserGuide(String url);

    void setError(String message);
}
