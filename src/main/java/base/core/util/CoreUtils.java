package base.core.util;

/**
 * Core helpers. reset is called when the float window is removed, whether or not one is shown;
 * no shared state outlives that window in this app, so there is nothing left to clear.
 */
public final class CoreUtils {

    private CoreUtils() {
    }

    public static void reset() {
    }
}
