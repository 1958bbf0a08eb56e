/*
 * Callbacks for loading the next page and retrying a failed load.
 */
package app.ui.list;

public interface LoadStateListener {
    void onLoadMore();

    void onRetry();
}
