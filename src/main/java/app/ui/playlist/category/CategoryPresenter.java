/*
 * Presenter contract that adds one call loading the online category list.
 */
package app.ui.playlist.category;

import app.ui.base.ActionCallback;

public interface CategoryPresenter extends ActionCallback {
    void loadCategories();
}
