/*
 * Keeps two newest-first lists fed by activity lifecycle callbacks: activities holds every
 * activity created and not yet destroyed, and activityNames holds the class names of activities
 * between resume and pause. When an activity other than SplashActivity resumes, the float window
 * switches to FloatMode.NONE. When an activity stops while no name is left in activityNames and
 * the user is a promo user, PlayService gets the exit-notify action and the float window switches
 * to FloatMode.FLOAT.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.model2.FloatMode;
import app.plus.player.banner.FloatWindowManager;
import app.util3.AppHolder;

import c.h.a.billing.SubscriptionPrefs;

import com.selvatra.sleep.music.plus.service.PlayService;
import com.selvatra.sleep.music.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {

	public final List<Activity> activities = new ArrayList<>();

	public final List<String> activityNames = new ArrayList<>();

	public int getActivityCount() {
		return activities.size();
	}

	public Activity getTopActivity() {
		// Top here means the most recently created activity, not the most recently resumed one.
		return activities.size() > 0 ? activities.get(0) : null;
	}

	public Activity getTopActivityByName() {
		if (activityNames.size() <= 0)
			return null;

		String topName = activityNames.get(0);
		if (TextUtils.isEmpty(topName))
			return null;

		if (activities.size() > 0) {
			for (Activity activity : activities) {
				// With two live instances of the same class, this returns the one created later,
				// which need not be the resumed one.
				if (TextUtils.equals(activity.getClass().getName(), topName)) {
					return activity;
				}
			}
		}
		return null;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(0, activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		activityNames.add(0, activity.getComponentName().getClassName());
		// The size check always passes right after the add, so only the splash check decides.
		if (activityNames.size() > 0
				&& !TextUtils.equals(SplashActivity.class.getName(), activity.getClass().getName())) {
			FloatWindowManager.getInstance().setDisplayMode(FloatMode.NONE);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// remove(Object) drops only the first matching name, so if a class has two resumed
		// entries, one of them stays.
		activityNames.remove(activity.getComponentName().getClassName());
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Pause comes before stop, so an empty list here means no other activity has resumed since
		// and the app has left the foreground.
		if (activityNames.size() <= 0 && SubscriptionPrefs.isPromoUser()) {
			PlayService.startPlayAction(AppHolder.getAppContext(), "com.selvatra.sleep.music.plus.ACTION_START_EXIT_NOTIFY");
			FloatWindowManager.getInstance().setDisplayMode(FloatMode.FLOAT);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}
}
