/*
 * Gives the app one shared wrapper around a tray preferences store for app-wide flags. open builds
 * the store and the wrapper on its first run and returns the same wrapper afterwards. The instance
 * methods read and write through the static store, so open must run before any of them.
 */
package weltalin.com.sa.circle.Data.Prefs;

import android.content.Context;

public class AppPreferences {

    public static final String VALUE_ARABIC_LANGUAGE_CODE = "ar";
    public static final String VALUE_ENGLISH_LANGUAGE_CODE = "en";

    private static final String KEY_LANGUAGE_CODE = "default_language_code";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_SERVER_LINK_CODE = "server_link";
    private static final String KEY_PRINT_SERVER = "print_server_is_on";
    private static final String KEY_CHECK_CONNECTION_DATA = "check_connection";
    private static final String KEY_CHECK_DEVICE_DATA = "check_device";
    private static final String KEY_REGISTER_ID = "register_id";
    private static final String KEY_PRINTING_LANGUAGE_CODE = "default_printing_language_code";
    private static final String OPTION_FAST_ITEM = "option_fast_item";
    private static final String OPTION_PRINT_BLUETOOTH = "option_bluetooth";
    private static final String OPTION_INSURANCE_ITEM_CART = "insurance_item_to_cart";
    private static final String OPTION_DELETE_WITH_DIALOG = "DELETE_WITH_DIALOG";


    private static net.grandcentrix.tray.AppPreferences pref;
    private static AppPreferences appPreferences;

    /**
     * Synchronized so that two threads calling first at once do not build two stores. The Context
     * from the first call is kept and later ones are ignored.
     */
    public static synchronized AppPreferences open(Context context) {
        if (pref == null) {
            pref = new net.grandcentrix.tray.AppPreferences(context);
        }
        if (appPreferences == null) {
            appPreferences = new AppPreferences();
        }
        return appPreferences;
    }

    public void clearPref() {
        pref.clear();
    }

    /**
     * Returns false until setIsNotification has written the key. This store is separate from the
     * "is_notification" entry that SessionManager keeps in SharedPreferences.
     */
    public boolean getIsNotification() {
        return pref.getBoolean("is_notification", false);
    }

    public void setIsNotification(boolean isNotification) {
        pref.put("is_notification", isNotification);
    }
}
