package app.video.stream.setup;

import android.app.Application;
import android.content.Context;

/**
 * Sets up the stream module with the application context.
 */
public class ModuleInitializer {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
