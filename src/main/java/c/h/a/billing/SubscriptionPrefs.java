/*
 * Stores subscription and user-channel strings in one private SharedPreferences file. The file is
 * opened lazily from the context given to init, so init must run before any read or write.
 */
package c.h.a.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SubscriptionPrefs {

    public static Context appContext;
    public static SharedPreferences prefs;

    public static void init(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    public static void setSubscriptionSku(final String sku) {
        putValue("SUBSCRIPTION_SKU", sku);
    }

    public static void putValue(String key, String val) {
        getPrefs().edit().putString(key, val).apply();
    }

    public static boolean isSubscribed() {
        // Any non-empty stored value counts as subscribed; BillingManager writes null when it
        // holds no purchases.
        return !TextUtils.isEmpty(getValue("SUBSCRIPTION_SKU", null));
    }

    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("com.selvatra.sleep.music.SUBSCRIPTION_DATA", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean isPromoUser() {
        // An unset channel reads as an empty string, which matches neither value.
        final String promoString = getValue("USER_CHANNEL", "");
        return "Promote".equals(promoString) || "download_user".equals(promoString);
    }

    public static String getValue(String key, String defaultVal) {
        return getPrefs().getString(key, defaultVal);
    }

    public static void setUserChannel(String channel, boolean force) {
        // Without force, only the first channel ever set is kept.
        if (getValue("USER_CHANNEL", null) == null || force) {
            putValue("USER_CHANNEL", channel);
        }
    }
}
