/*
 * Static wrapper over the default SharedPreferences. init must run before the first getter or
 * setter, because the preferences are created lazily from the stored context. The setters commit
 * with apply, so the value can be read right away while the disk write happens in the background.
 * The getters return defValue for a missing key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public static SharedPreferences preferences;
    public static Context appContext;

    public static void init(Context context) {
        // Only the application context is stored, so no activity is kept alive by this static
        // field.
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls end up with a single instance.
     */
    public static synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        }
        return preferences;
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void setLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static String alreadyScoreKey = "ALREADY_SCORE";
}
