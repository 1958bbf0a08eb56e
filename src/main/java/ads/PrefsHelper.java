/*
 * Static wrapper over the default shared preferences of the context passed to init. The
 * preferences object is created on first use and then reused.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

	public static Context appContext;
	public static SharedPreferences prefs;

	public static void init( Context context ) {
		appContext = context.getApplicationContext();
	}

	public static synchronized SharedPreferences getPrefs() {
		// Synchronized so concurrent first calls build a single instance; appContext must already
		// be set by init.
		if ( null == prefs ) prefs = PreferenceManager.getDefaultSharedPreferences( appContext );
		return prefs;
	}

	public static void putInt2( final String key, int value ) {
		// apply makes the value visible to later reads in this process at once and writes it to
		// disk in the background.
		getPrefs().edit().putInt( key, value ).apply();
	}

	public static void putLong2( final String key, long value ) {
		getPrefs().edit().putLong( key, value ).apply();
	}

	public static void putString2( final String key, String value ) {
		getPrefs().edit().putString( key, value ).apply();
	}

	public static int getInt2( String key, int def ) {
		return getPrefs().getInt( key, def );
	}

	public static long getLong2( String key, long def ) {
		return getPrefs().getLong( key, def );
	}

	public static String getString2( String key, String def ) {
		return getPrefs().getString( key, def );
	}
}
