/*
 * A generic callback with one method that delivers a single value of type T.
 */
package app.plus.ui.dialog;

/**
 * 统一回调
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
