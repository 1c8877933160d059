package weltalin.com.sa.circle.Data.Prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app language, "ar" or "en", kept in the default shared preferences and applied to the
 * resources' configuration. Arabic until another language is stored.
 */
public class LocalHelper {

    private static final String KEY_LANGUAGE_CODE = "default_language_code";

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_LANGUAGE_CODE, AppPreferences.VALUE_ARABIC_LANGUAGE_CODE);
    }

    /**
     * Stores the language and applies it at once.
     */
    public static void setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_LANGUAGE_CODE, language).apply();
        updateResources(context, language);
    }

    /**
     * Applies the language to the default locale and to the context's resources, with its layout
     * direction (right-to-left for Arabic). Nothing is stored.
     */
    public static void updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
