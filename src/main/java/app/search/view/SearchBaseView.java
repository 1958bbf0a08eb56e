/*
 * Presenter type for the search page; it adds nothing to OnActionListener.
 */
package app.search.view;

import app.plus.ui.dialog.OnActionListener;

public interface SearchBaseView extends OnActionListener {
}
