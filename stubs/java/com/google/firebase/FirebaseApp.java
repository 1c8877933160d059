// Stand-in for Firebase's FirebaseApp: remembers the application context for the instance-id
// stand-in. No Google service is contacted.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp sDefault;
    private final Context mContext;

    private FirebaseApp(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sDefault == null || sDefault.mContext != context.getApplicationContext()) {
            sDefault = new FirebaseApp(context.getApplicationContext());
        }
        return sDefault;
    }

    /** The context given to initializeApp; fails like Firebase when the app was never initialised. */
    public static synchronized Context applicationContext() {
        if (sDefault == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return sDefault.mContext;
    }
}
