/*
 * Holds two process-wide flags behind a lazily created singleton: whether search is enabled, and
 * whether the search screen is showing. refreshSearch reads both flags to decide whether to post a
 * SearchResetEvent on the app event bus.
 */
package app.search;

import app.bus.AppEventBus;
import app.search.model.SearchResetEvent;

public class SearchStateManager {

    public static SearchStateManager instance;

    public boolean searchVisible;

    public boolean searchEnabled;

    /**
     * Double-checked creation: the second null test, made inside the class lock, stops two threads
     * that both saw null from each building an instance.
     */
    public static SearchStateManager getInstance() {
        if (instance == null) {
            synchronized (SearchStateManager.class) {
                if (instance == null) {
                    instance = new SearchStateManager();
                }
            }
        }
        return instance;
    }

    public boolean getSearchEnabled() {
        return this.searchEnabled;
    }

    // Posts a reset event only while search is enabled and the search screen is not shown.
    public void refreshSearch() {
        if (!searchEnabled) {
            return;
        }
        if (!searchVisible) {
            AppEventBus.getInstance().post(new SearchResetEvent());
        }
    }

    public void setSearchEnabled(boolean searchable) {
        this.searchEnabled = searchable;
    }

    public void setSearchVisible(boolean searchVisible) {
        this.searchVisible = searchVisible;
    }
}
