/*
 * Resolves a string resource through the AppHolder application context.
 */
package app.util3;

public class ResourceUtils {

    public static String getString(int id) {
        return AppHolder.getAppContext().getResources().getString(id);
    }
}
