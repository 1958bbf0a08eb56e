/*
 * Checks and requests the permission to draw overlay windows, choosing a route by device maker and
 * Android version. checkPermission tries the Meizu, Vivo and MIUI checks in that order, then
 * GenericPermission. Failing those, it uses Settings.canDrawOverlays with a window probe from
 * Android N on, and reflection before that. requestOverlayPermission opens the system settings
 * screen, while requestPermission starts the in-app PermissionsActivity guide. The class keeps no
 * state beyond its singleton instance.
 */
package app.util2;

import app.util3.AppHolder;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.lifecycle.AppInitializer;
import app.lifecycle.UserStatsReporter;

import com.selvatra.sleep.music.plus.settings.PermissionsActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 有关悬浮窗等的权限申请
 *
 */

public class OverlayPermission {


    public static OverlayPermission getInstance() {
        if(instance == null) {
            synchronized (OverlayPermission.class) {
                if(instance == null) {
                    instance = new OverlayPermission();
                }
            }
        }

        return instance;
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public volatile static OverlayPermission instance;

    public static void init(Context context) {
        GenericPermission.init(context);
    }

    /**
     * 判断是否有悬浮窗权限：先调用 Settings.canDrawOverlays(Context context)，
     * 不通过时再尝试添加一个空视图来检测。
     */
    public static boolean hasOverlayPermission(Context context) {

        if(Settings.canDrawOverlays(context)) {
            return true;
        }

        try {
            // Adding a zero-size, untouchable view with the window type from ApiLevels succeeds
            // only when the system allows it; the view is removed at once, and any exception
            // counts as no permission.
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr == null) return false; // getSystemService might return null
            View viewToAdd = new View(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, ApiLevels.getSdkLevel(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            mgr.addView(viewToAdd, params);
            mgr.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            // 添加失败视为没有权限
        }

        return false;
    }


    public static void requestOverlayPermission(Context context){
        if (VersionCheck.isVivo()) {

            requestOverlayPermissionVivo(context);

        } else {

            // android 6.0以上去请求权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

            try {
                Class clazz = Settings.class;
                // The action name is read from Settings by reflection; any failure here is caught
                // and no screen opens.
                Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

                Intent intent = new Intent(field.get(null).toString());
                // The package URI points the settings screen at this app.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK is needed because the context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }



    public static void requestOverlayPermissionMiui(Context context){
       MiuiPermission.requestPermission(context);
    }

    public static void requestOverlayPermissionVivo(Context context){
        VivoPermission.requestPermission(context);
    }

    public static void requestOverlayPermissionMeizu(Context context){
        MeizuPermission.requestPermission(context);
    }

    // ----------------------------------------------------------------------

    /**
     * 方法入口，按机型选择检测方式
     */
    public boolean checkPermission(Context context) {
        boolean ret = false;

        // The first matching maker wins, so a device matching two checks takes the earlier branch.
        if (VersionCheck.isMeizu()) {
            ret = checkPermissionMeizu(context);
        } else if (VersionCheck.isVivo()) {
            ret = checkPermissionVivo(context);
        } else if (VersionCheck.isMiui()) {
            ret = checkPermissionMiui(context);
        } else if (VersionCheck.isGeneric()) {
            ret = checkPermissionGeneric(context);
        } else {
            // High API
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the application context rather than the one passed in.
                ret = OverlayPermission.hasOverlayPermission(AppHolder.getAppContext());
            } else {
                ret = checkPermissionReflect(context);
            }
        }

        return ret;
    }

    /**
     * 6.0以上判断权限的反射原理
     * 反射获取Settings的canDrawOverlay（）方法，反射失败时视为有权限
     */
    public final boolean checkPermissionReflect(Context context) {

        // Vivo devices use VivoPermission here too, also when this method is called directly.
        if (VersionCheck.isVivo()) {
            return checkPermissionVivo(context);
        }

        Boolean ret = true;
        // Below Android M the method returns true without checking.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //getDeclareMethod(String name, Parameter)获取指定的方法名
            try{
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                ret = (Boolean) canDrawOverlays.invoke(null, context);
            }catch (Exception e){
                Log.getStackTraceString(e);
            }
        }
        return ret;
    }

    public final boolean checkPermissionMiui(Context context) {

        return MiuiPermission.hasPermission(context);
    }

    public final boolean checkPermissionVivo(Context context) {
        return VivoPermission.hasPermission(context);
    }

    public final boolean checkPermissionMeizu(Context context) {

        return MeizuPermission.hasPermission(context);
    }

    public final boolean checkPermissionGeneric(Context context) {
        return GenericPermission.hasPermission(context);
    }


    // 启动权限引导页面
    public final void startPermissionActivity(Context context) {

        // The prompt is reported before either launch path, so it is counted even if no screen
        // opens.
        UserStatsReporter.reportFloatPermissionPrompt();

        // 获得此时在前台的 Activity，有则直接从它启动
        Activity activity = AppInitializer.getInstance().getTopActivity();
        // A live foreground activity can start the guide in its own task without extra flags.
        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.startActivity(new Intent(activity, PermissionsActivity.class));
        } else {
            Intent intent = new Intent(context, PermissionsActivity.class);
            // NEW_TASK lets the guide start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 and no flags beyond immutability, so repeated calls with an equal
            // intent share one PendingIntent. If it has been cancelled, the intent is started directly.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Opens the in-app guide, not the system settings screen that requestOverlayPermission uses.
     */
    public void requestPermission(Context context) {
        startPermissionActivity(context);
    }

}
