package app.ui.base;

/**
 * Callback with one method for confirming and one for cancelling.
 */
public interface ActionCallback {
    void onConfirm();
    void onCancel();
}
