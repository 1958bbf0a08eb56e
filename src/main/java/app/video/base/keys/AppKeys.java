package app.video.base.keys;

/**
 * The application's key, stored by the Application before its modules are set up.
 */
public class AppKeys {
    private static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
