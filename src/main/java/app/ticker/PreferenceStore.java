/*
 * Opens one SharedPreferences file named by the subclass and offers int reads plus int and long
 * writes through commit, which is synchronous and returns whether the write succeeded.
 */
package app.ticker;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceStore {

    public SharedPreferences preferences = null;

    public abstract String getPreferenceName(Context context);

    public abstract int getMode(Context context);

    public PreferenceStore(Context context) {
        // Runs from the base constructor before subclass fields are set, so getPreferenceName and
        // getMode must not depend on them.
        preferences = context.getSharedPreferences(getPreferenceName(context), getMode(context));
    }

    public int readInt(Context context, String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean writeInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean writeLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
}
