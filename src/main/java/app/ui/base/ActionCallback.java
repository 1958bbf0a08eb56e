package app.ui.base;

/**
 * Presenter lifecycle: attach starts the presenter's work, detach stops it.
 */
public interface ActionCallback {
    void attach();
    void detach();
}
