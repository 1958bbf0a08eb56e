/*
 * Installs itself as the default uncaught-exception handler when the config is enabled. It logs
 * the error with the thread's name, then passes it on to the handler that was the default when
 * this class was loaded.
 */
package app.video.base.error;

import android.util.Log;

/**
 * Reports uncaught errors to the log before the default handler runs, while its config is enabled.
 */
public class ErrorHandler implements Thread.UncaughtExceptionHandler {
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    /**
     * Read once when INSTANCE is created, so it holds the default handler from before this class
     * took over.
     */
    private final Thread.UncaughtExceptionHandler fallback = Thread.getDefaultUncaughtExceptionHandler();
    private ErrorHandlerConfig config = new ErrorHandlerConfig();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void apply(ErrorHandlerConfig config) {
        this.config = config;
        // A disabled config puts the captured handler back.
        Thread.setDefaultUncaughtExceptionHandler(config.isEnabled() ? this : fallback);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("ErrorHandler", "Uncaught error in " + thread.getName(), error);
        // With no earlier handler, the error is only logged.
        if (fallback != null) {
            fallback.uncaughtException(thread, error);
        }
    }
}
