// Stand-in for Tray's AppPreferences: the app's preferences, kept across restarts in
// SharedPreferences.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences mPrefs;

    public AppPreferences(Context context) {
        // Tray stores values through a ContentProvider that other processes can read, while this
        // stub writes one private SharedPreferences file.
        mPrefs = context.getApplicationContext().getSharedPreferences("tray", Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public void clear() {
        mPrefs.edit().clear().commit();
    }
}
