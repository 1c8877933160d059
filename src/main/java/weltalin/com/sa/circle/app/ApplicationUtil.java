/*
 * Sets up Firebase with the application context when the process starts, before any activity runs.
 */
package weltalin.com.sa.circle.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class ApplicationUtil extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
