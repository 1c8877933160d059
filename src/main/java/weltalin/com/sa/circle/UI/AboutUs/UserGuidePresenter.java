/*
 * Fetches the user guide location through DocumentsApiMethod.getGuides and relays the result to a
 * GuideInterface: a URL goes to downloadUserGuide, an error message goes to setError.
 */
package weltalin.com.sa.circle.UI.AboutUs;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.GuideListener;
import weltalin.com.sa.circle.Data.Remote.DocumentsApiMethod;

public class UserGuidePresenter {
    private Context context;
    private GuideInterface guideInterface;
    private DocumentsApiMethod documentsApiMethod;

    public UserGuidePresenter(Context context, GuideInterface guideInterface) {
        this.context = context;
        this.guideInterface = guideInterface;
        documentsApiMethod = new DocumentsApiMethod(context);
    }

    /**
     * Each call registers a new GuideListener with getGuides, so repeated taps can each trigger
     * their own download or error callback.
     */
    public void getUserGuide() {
        documentsApiMethod.getGuides(new GuideListener() {
            @Override
            public void onResponse(String url) {
                guideInterface.downloadUserGuide(url);
            }

            @Override
            public void onError(String errorMessage) {
                guideInterface.setError(errorMessage);
            }
        });
    }
}
