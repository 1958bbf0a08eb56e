/*
 * Starts the MoPub SDK when it is not yet initialized and then hands the activity to the ad
 * manager so ads can start loading, both when the SDK was just initialized and when it already
 * was. It also sets log verbosity from the app's debuggable flag and starts a background device id
 * lookup. onDestroy marks the static destroyed flag and destroys every ad.
 */
package ad.init;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import ads.config.AdUnitIds;
import ads.frequency.MoPubInitializer;
import ads.manager.AdManager;
import ad.log.AdLog;
import ad.tracking.DeviceIds;

import com.mopub.common.MoPub;
import com.mopub.common.SdkInitializationListener;

import java.util.logging.Level;

public class MoPubSetup {


    public static boolean destroyed;
    public static boolean debugMode;

    public static void init(final Activity activity) {
        debugMode = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        destroyed = false;
        if (!isSdkReady())
        {
            // The first interstitial unit id is passed to the initializer, so that array must not
            // be empty, and the manager init waits for the finish callback.
            MoPubInitializer.initialize(activity, AdUnitIds.interstitialUnitIds[0], new SdkInitializationListener() {


                @Override
                public void onInitializationFinished() {

                    AdLog.log("初始化Mopub广告SDK完成");
                    //广告可以开始load了
                    AdManager.getInstance().init(activity);

                }

            });

        } else {
            MoPub.onCreate(activity);
            AdManager.getInstance().init(activity);
        }

        if (debugMode) {
            setLogLevel(Level.ALL);
        }else {
            setLogLevel(Level.OFF);
        }
        //获取设备id
        DeviceIds.fetchDeviceId(activity);
    }



    public  static boolean isSdkReady() {
        return MoPub.isSdkInitialized();
    }

    public static void onDestroy(){
        setDestroyed(true);
        AdManager.getInstance().destroyAll();
    }



    public static void setLogLevel(Level level) {
        AdLog.setLevel(level);
    }

    public static boolean isDestroyed() {
        return destroyed;
    }

    public static void setDestroyed(boolean destroyed) {
        MoPubSetup.destroyed = destroyed;
    }
}
