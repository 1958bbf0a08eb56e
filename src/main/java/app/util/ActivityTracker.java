/*
 * Application lifecycle callbacks that track live activities. It keeps a newest-first list of
 * created activities that are not ads, a separate list of ad activities found by exact class name,
 * and the class names of resumed activities. When the last non-ad activity is destroyed while
 * PlayService is not playing, AppSettings.clearKeys is called. It receives events only after it is
 * registered on the Application.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import app.util3.AppSettings;

import com.selvatra.sleep.music.service.PlayService;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Compared with the activity's component class name by exact string match.
     */
    public String[] adActivityClassNames = {
            "com.google.android.gms.ads.AdActivity",
            "com.pingstart.adsdk.InterstitialAdActivity",
            "com.facebook.ads.InterstitialAdActivity",
            "com.facebook.ads.AudienceNetworkActivity",
            "online.oflline.music.player.local.player.ads.AdsNativeActivity"
    };

    public final List<Activity> activities = new ArrayList<>();
    public final List<String> resumedActivityNames = new ArrayList<>();
    public final List<Activity> adActivities = new ArrayList<>();

    public Activity getTopActivity() {
        if (activities.size() > 0) {
            // Index 0 is the most recently created activity, which is not necessarily the one in
            // the foreground.
            return activities.get(0);
        }
        return null;
    }

    public boolean hasResumedActivity() {
        return resumedActivityNames.size() > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (isAdActivity(activity)) {
            adActivities.add(0, activity);
        } else {
            activities.add(0, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A name is added on each resume; remove(Object) in onActivityPaused takes out only the
        // first equal entry, so two resumed instances of one class each hold their own entry.
        resumedActivityNames.add(0, activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivityNames.remove(activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isAdActivity(activity)) {
            adActivities.remove(activity);
        } else {
            activities.remove(activity);
        }

        // Ad activities are not counted, so closing the last app screen clears the settings even
        // while an ad screen is still open.
        if (activities.size() <= 0) {
            // 没有活动界面了
            if (!PlayService.isServicePlaying()) {
                // 也没有正在播放的歌曲
                // 清除一些状态
                AppSettings.clearKeys();
            }
        }
    }

    public final boolean isAdActivity(Activity activity) {
        for (String className : adActivityClassNames) {
            ComponentName componentName = activity.getComponentName();
            // An activity without a component name never matches.
            if (componentName != null && className.equals(componentName.getClassName()))
                return true;
        }
        return false;
    }
}
