/*
 * Song presenter contract: refresh true starts a new keyword, and false loads the next page.
 */
package app.search.view;

import app.plus.ui.dialog.OnActionListener;

public interface SongSearchView extends OnActionListener {
    void onSearchResult(boolean refresh, String keyword);
}
