/*
 * Holds the ad settings and a map from ad names to ids. Both are parsed with Gson from JSON
 * strings stored in shared preferences, and they are parsed again whenever RemoteConfigManager
 * stores new values. initMobileAds starts the Google Mobile Ads SDK.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class AdsConfigManager {

	public AdsConfigModel config;
	public HashMap<String, String> adIds;

	/**
	 * Runs on the first getInstance call; because errors in loadConfig are swallowed, the instance
	 * always ends up with a non-null config and adIds.
	 */
	public AdsConfigManager() {
		loadConfig();
	}

	public static AdsConfigManager getInstance() {
		return Holder.getInstance();
	}

	public void initMobileAds( Context context ) {
		MobileAds.initialize( context, new OnInitializationCompleteListener() {

			@Override
			public void onInitializationComplete( InitializationStatus status ) {
				String message = "MobileAds onInitializationComplete:" + String.valueOf( status );
			}
		} );
	}

	public AdsConfigModel getConfig() {
		return config;
	}

	public void loadConfig() {
		try {
			Gson gson = new Gson();
			config = gson.fromJson( PrefsHelper.getString2( "ads_config", "" ), AdsConfigModel.class );
			adIds = gson.fromJson( PrefsHelper.getString2( "ad_ids", "" ), new TypeToken<HashMap<String, String>>() {}.getType() );
		} catch ( Exception e ) {
			// ignore
		}
		// A missing key yields an empty string, which Gson parses to null, and an exception leaves
		// the fields unset; an error while parsing config also skips adIds, so both fall back to
		// empty values.
		if ( config == null ) config = new AdsConfigModel();
		if ( adIds == null ) adIds = new HashMap<>();
	}

	public String getAdId( String name ) {
		// Returns null for a name absent from the map.
		return adIds.get( name );
	}

	public static class Holder {

		public static AdsConfigManager INSTANCE = new AdsConfigManager();

		public static AdsConfigManager getInstance() {
			return INSTANCE;
		}
	}

}
