/*
 * Search page that receives its SearchBaseView presenter through ValueCallback.
 */
package app.search.view;

import app.plus.ui.dialog.ValueCallback;

public interface SearchPageView extends ValueCallback<SearchBaseView> {
}
