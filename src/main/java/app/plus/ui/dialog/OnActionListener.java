/*
 * A callback with no arguments, used to report that an action took place.
 */
package app.plus.ui.dialog;

public interface OnActionListener {
    void onAction();
}
