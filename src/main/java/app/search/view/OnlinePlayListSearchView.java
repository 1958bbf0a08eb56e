/*
 * Playlist presenter contract: showPlayList takes favorite taps, and onPlayListResult loads a
 * page.
 */
package app.search.view;

import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import app.plus.ui.dialog.OnActionListener;

public interface OnlinePlayListSearchView extends OnActionListener {
    void showPlayList(IOnlinePlayList playList);

    void onPlayListResult(boolean refresh, String keyword);
}
