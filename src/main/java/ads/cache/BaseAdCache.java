/*
 * Base for the ad caches: keeps the activity plus a main-looper Handler so subclasses can post
 * delayed work onto the UI thread.
 */
package ads.cache;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAdCache {
    public Activity activity;
    public Handler handler;
    
    public BaseAdCache(Activity activity) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
