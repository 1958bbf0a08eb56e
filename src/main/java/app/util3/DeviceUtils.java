/*
 * Answers device and process questions from system services: the current process name, the
 * installed version code, whether a call is active, whether an on-screen navigation bar exists,
 * and whether a given service of this package is running. Several lookups return a fallback such
 * as an empty string, -1 or false instead of throwing. The navigation bar answer is cached in a
 * static field after its first computation.
 */
package app.util3;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {

    /**
     * Reads the first line of /proc/<pid>/cmdline; any failure there, including a missing line,
     * falls back to searching ActivityManager's running processes.
     */
    public static String getProcessName(Context context) {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            return findProcessName(context);
        }
    }

    /**
     * Returns an empty string when the service is unavailable or no running process has this pid.
     */
    public static String findProcessName(Context context) {
        String processName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        return processName;
    }

    public static String getVersionName() {
        return "1.4.1";
    }

    /**
     * The ComponentName only supplies the context's package name for the PackageManager lookup; -1
     * comes back for a null context or a failed lookup.
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        if(context == null)
            return versionCode;
        ComponentName comp = new ComponentName(context, context.getClass());
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
        }

        return versionCode;
    }

    /**
     * A missing telephony service counts as idle.
     */
    public static boolean isCallIdle(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null || telephony.getCallState() == TelephonyManager.CALL_STATE_IDLE;
    }


    /**
     * Null until checkNavigationBar first runs, then holds its answer for the rest of the process.
     */
    public static Boolean hasNavigationBar = null;

    /**
     * 是否有虚拟按键
     */
    public static boolean checkNavigationBar(Context context) {
        if (hasNavigationBar != null) {
            return hasNavigationBar;
        }
        // A bar is inferred when the real display height differs from the usable height, for
        // example 1920 vs 1794. Both width and height are compared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point realSize = new Point();
            Point size = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            hasNavigationBar = realSize.y != size.y || realSize.x != size.x;
            return hasNavigationBar;
        } else {
            // Before API 17 there is no real display size to compare, so a bar is assumed when the
            // device has neither a hardware menu key nor a back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = false;
            }
            return hasNavigationBar;
        }
    }

    /**
     * 判断服务是否运行
     */
    public static boolean isServiceRunning(Context context, Class<?> clz) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Matches by class name and by this app's fixed package name, so a service with the same
        // class name in another package is not counted.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos == null || runningServiceInfos.isEmpty()) {
            return false;
        }
        android.os.Process.myPid();
        boolean afterP = false;
        for (int i = 0; i < runningServiceInfos.size(); i++) {
            ActivityManager.RunningServiceInfo rsi = runningServiceInfos.get(i);
            if ((rsi.service.getClassName()).equals(clz.getName()) && "com.selvatra.sleep.music".equals(rsi.service.getPackageName())) {
                return true;
            }
        }
        return afterP;
    }


    /**
     * 布局方向为LTR时返回true
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;
    }
}
