package weltalin.com.sa.circle.Controller;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device facts the screens ask for: network connectivity and tablet-sized screens.
 */
public class AppResources {

    private final Context context;

    public AppResources(Context context) {
        this.context = context;
    }

    public boolean isConnectedNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for large and extra-large screens.
     */
    public boolean isTablet() {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Turns every decimal digit into its Latin form, so Arabic-Indic "١٢٣" becomes "123". Every
     * other character is kept.
     */
    public static String replaceArabicNumbers(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return builder.toString();
    }
}
