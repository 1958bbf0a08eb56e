/*
 * Static cache of screen metrics and dp conversions, read through appContext, which setContext
 * must set before any measurement or conversion. Zero means not yet measured. Height, width and
 * status bar height are computed on first request and then kept, so later display changes are not
 * picked up.
 */
package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.model.FloatPair;

import java.lang.reflect.Field;

public class ScreenUtil {

    public static int screenHeight;
    public static int screenWidth;

    public static Context appContext;

    public static FloatPair imageSize;

    public static int statusBarHeight;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static int getScreenHeight() {

        if (screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(dm);
                screenHeight = dm.heightPixels;
            } else {
                // Without a WindowManager, fixed fallbacks of 1920 and 1080 are cached as if
                // measured.
                screenHeight = 1920; // 缺省值处理
            }
        }

        return screenHeight;
    }

    public static int getScreenWidth() {

        if (screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(dm);
                screenWidth = dm.widthPixels;
            } else {
                screenWidth = 1080; // 缺省值处理
            }
        }

        return screenWidth;
    }

    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            // The default is stored first, so any caught failure below leaves 72.
            statusBarHeight = 72;   // 缺省值
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = appContext.getResources().getDimensionPixelSize(x);
            }
            catch(IllegalAccessException | InstantiationException | NoSuchFieldException | ClassNotFoundException e) {
                // 保持缺省值
            }
        }
        return statusBarHeight;
    }

    public static int dpToPx(float dip) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 1.75 is 17.5 and becomes
        // 18, while at density 2.625 it is 26.25 and becomes 26.
        return (int) (dip * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px without rounding. */
    public static float dpToPxFloat(float dip) {
        return dip * appContext.getResources().getDisplayMetrics().density;
    }

    public static FloatPair getImageSize() {
        if ((imageSize == null)) {
            imageSize = new FloatPair();
            // Reads the screenWidth field as stored, without calling getScreenWidth. At a width of
            // 1080 this gives about 366 for second and 480 for first, and later calls return these
            // same values.
            imageSize.second= ScreenUtil.screenWidth * 0.33888888f;
            imageSize.first= ScreenUtil.screenWidth * 0.44444445f;
        }
        return imageSize;
    }



}
