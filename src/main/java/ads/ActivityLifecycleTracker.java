/*
 * Receives lifecycle callbacks for each activity of the application and keeps two process-wide
 * counts: activities created but not destroyed, and activities started but not stopped. Created
 * activities go into the shared ActivityStack, and resumed ones are moved toward its top. The
 * started count drives the foreground flag here and in ActivityStack. Each callback is forwarded
 * to MoPub only while MoPubSetup reports the SDK ready.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ad.init.MoPubSetup;

import com.mopub.common.MoPub;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Static, so every tracker instance shares the count; it rises in onActivityStarted and falls
	 * in onActivityStopped.
	 */
	public static int startedCount = 0;
	public static int createdCount = 0;
	/**
	 * Starts true while ActivityStack.isForeground defaults to false, so the first start does not
	 * set the stack's flag; only a later stop-then-start cycle does.
	 */
	public static boolean foreground = true;
	public int initState = -1;

	public final boolean hasStartedActivities() {
		return startedCount > 0;
	}

	@Override
	public void onActivityCreated( Activity activity, Bundle savedInstanceState ) {
		String message = "onActivityCreated  == " + activity.getComponentName();
		createdCount++;
		ActivityStack.getInstance().push( activity );
		// Moves from -1 to 0 on the first created activity; no other value is set in this class.
		if ( initState == -1 ) initState = 0;
		if ( MoPubSetup.isSdkReady() ) {
			MoPub.onCreate( activity );
		}
	}

	@Override
	public void onActivityDestroyed( Activity activity ) {
		String message = "onActivityDestroyed  == " + activity.getComponentName();
		createdCount--;
		ActivityStack.getInstance().remove( activity );
		if ( MoPubSetup.isSdkReady() ) {
			MoPub.onDestroy( activity );
		}
	}

	@Override
	public void onActivityPaused( Activity activity ) {
		String message = "onActivityPaused  == " + activity.getComponentName();
		if ( MoPubSetup.isSdkReady() ) {
			MoPub.onPause( activity );
		}
	}

	@Override
	public void onActivityResumed( Activity activity ) {
		String message = "onActivityResumed  == " + activity.getComponentName();
		ActivityStack.getInstance().trackWeakly( activity );
		ActivityStack.getInstance().moveToTop( activity );
		if ( MoPubSetup.isSdkReady() ) {
			MoPub.onResume( activity );
		}
	}

	@Override
	public void onActivitySaveInstanceState( Activity activity, Bundle outState ) {
		outState.putBoolean( "saveStateKey", true );
		long localTime = System.currentTimeMillis();
		outState.putLong( "localTime", localTime );
	}

	@Override
	public void onActivityStarted( Activity activity ) {
		String message = "onActivityStarted  == " + activity.getComponentName();
		startedCount++;
		// Only the step back from background flips the flags, e.g. the count going from 0 to 1
		// after every activity had stopped.
		if ( !foreground ) {
			foreground = true;
			ActivityStack.getInstance().isForeground = true;
		}
		if ( MoPubSetup.isSdkReady() ) {
			MoPub.onStart( activity );
		}
	}

	@Override
	public void onActivityStopped( Activity activity ) {
		String message = "onActivityStopped  == " + activity.getComponentName();
		startedCount--;
		// When the last started activity stops and the count reaches 0, the app is marked as in
		// the background.
		if ( !hasStartedActivities() ) {
			foreground = false;
			ActivityStack.getInstance().isForeground = false;
		}
		if ( MoPubSetup.isSdkReady() ) {
			MoPub.onStop( activity );
		}
	}
}
