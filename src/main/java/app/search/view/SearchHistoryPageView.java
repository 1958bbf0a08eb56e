/*
 * History page that receives its SearchHistoryView presenter through ValueCallback.
 */
package app.search.view;

import app.plus.ui.dialog.ValueCallback;

public interface SearchHistoryPageView extends ValueCallback<SearchHistoryView> {
}
