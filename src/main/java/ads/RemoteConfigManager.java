/*
 * Wraps Firebase Remote Config. On first creation it sets the fetch settings and the in-app
 * defaults, and fetchConfig fetches and activates remote values. The values are copied into shared
 * preferences under last_version, ads_config and ad_ids. AdsConfigManager is then reloaded, so the
 * ads code reads preferences rather than Remote Config.
 */
package ads;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {

	public static RemoteConfigManager instance;
	public FirebaseRemoteConfig remoteConfig;

	public RemoteConfigManager() {
		remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(
			false ).setMinimumFetchIntervalInSeconds( 3600 ).build();
		remoteConfig.setConfigSettings( configSettings );
		// Set default Remote Config parameter values.
		remoteConfig.setDefaults( RemoteConfigDefaults.remote_config_defaults );
		SharedPreferences prefs = PrefsHelper.getPrefs();
		// On first run no last_version exists yet, so the default values are copied to preferences
		// at once, giving AdsConfigManager JSON to parse before any fetch.
		if ( !prefs.contains( "last_version" ) ) {
			applyFetchedValues( false );
		}
	}



	public static RemoteConfigManager getInstance() {
		// Created on the first call, with a class lock so concurrent first callers build a single
		// instance.
		if ( instance == null ) {
			synchronized ( RemoteConfigManager.class ) {
				if ( instance == null ) {
					instance = new RemoteConfigManager();
				}
			}
		}
		return instance;
	}

	public void applyFetchedValues( boolean fetched ) {
		int appVersion = (int) remoteConfig.getLong( "app_version_code" );
		String adsConfig = remoteConfig.getString( "ads_config" );
		String adIds = remoteConfig.getString( "ad_ids" );
		PrefsHelper.putInt2( "last_version", appVersion );
		PrefsHelper.putString2( "ads_config", adsConfig );
		PrefsHelper.putString2( "ad_ids", adIds );
		AdsConfigManager.getInstance().loadConfig();
	}

	public void fetchConfig( final Runnable callback ) {
		remoteConfig.fetchAndActivate().addOnCompleteListener( new OnCompleteListener<Boolean>() {

			@Override
			public void onComplete( Task<Boolean> task ) {
				if ( task.isSuccessful() ) {
					// Records the time of the last successful fetch; a failed fetch still runs the
					// callback but leaves preferences unchanged.
					PrefsHelper.putLong2( "KEY_UPDATE_TIME", System.currentTimeMillis() );
					applyFetchedValues( true );
				}
				if ( callback != null ) callback.run();
			}
		} );
	}

}
