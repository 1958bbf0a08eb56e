package app.video.base.error;

/**
 * Settings for ErrorHandler: whether uncaught errors are reported through it.
 */
public class ErrorHandlerConfig {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
