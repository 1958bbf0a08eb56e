/*
 * Entry point that receives the Application and wires up the ads code in a fixed order.
 */
package ads;

import android.app.Application;
import android.content.Context;

public class AdsInitializer {

	public static AdsInitializer instance = new AdsInitializer();

	public Context appContext;

	public static AdsInitializer getInstance() {
		return instance;
	}

	public Context getContext() {
		return appContext;
	}

	public void init( Application application ) {
		appContext = application.getApplicationContext();
		// Must run before the AdsConfigManager call, whose first getInstance reads preferences
		// through this context.
		PrefsHelper.init( appContext );
		AdsConfigManager.getInstance().initMobileAds( application );
		application.registerActivityLifecycleCallbacks( new ActivityLifecycleTracker() );
	}
}
