/*
 * Item view that toggles a loading state and creates a playlist by name.
 */
package app.home.presenter;

import app.plus.ui.dialog.OnActionListener;

public interface PlayListView extends OnActionListener {

    void setLoading(boolean loading);

    void createPlayList(String name);
}
