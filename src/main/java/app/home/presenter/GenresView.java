/*
 * Item view that shows loading, empty or error states and takes an action callback.
 */
package app.home.presenter;

import app.plus.ui.dialog.OnActionListener;

public interface GenresView extends OnActionListener {

    void showLoading();

    void showEmpty();

    void showError();
}
