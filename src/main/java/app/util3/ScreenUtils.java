/*
 * Lazily computes and caches screen width, height and status bar height in static fields, with
 * dp-to-pixel conversion. setContext must be called first, because every lookup goes through
 * appContext. Zero marks a value as not yet computed.
 */
package app.util3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtils {

    public static Context appContext;
    public static int screenWidth, screenHeight, statusBarHeight;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static int getScreenWidth() {
        // The width falls back to 1080 when no WindowManager is available. A real width of 0 would
        // be looked up again on each call.
        if (screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            screenWidth = 1080;
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                screenWidth = dm.widthPixels;
            }
        }

        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            // The height falls back to 1920 when no WindowManager is available.
            screenHeight = 1920;
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                screenHeight = dm.heightPixels;
            }
        }

        return screenHeight;
    }

    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            // 72 is kept whenever any of the caught reflection steps fails.
            statusBarHeight = 72;
            try{
                // The dimension's resource id is read by reflection from the platform's internal
                // R$dimen class, then resolved to pixels through the app's resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = appContext.getResources().getDimensionPixelSize(x);
            } catch(IllegalAccessException | InstantiationException | NoSuchFieldException | ClassNotFoundException e) {
                //ignore
            }
        }

        return statusBarHeight;
    }

    public static int dpToPx(float dps) {
        // Adding 0.5 before truncation rounds halves up: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.0, so 5 px.
        return (int) (dps * (appContext.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
