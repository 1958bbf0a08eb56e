/*
 * Callbacks a playlist presenter drives on its screen: replace or append rows, finish paging, and
 * toggle the empty, hint and loading layouts.
 */
package app.search.view;

import com.selvatra.sleep.music.plus.data.IPlayList;

import app.plus.ui.dialog.ValueCallback;

import java.util.List;

public interface PlayListListView extends ValueCallback<OnlinePlayListSearchView>, SearchListView {
    void setEmptyVisible(boolean visible);

    void showPlayLists(List<IPlayList> playLists);

    void setHintVisible(boolean visible);

    void addPlayLists(List<IPlayList> playLists);

    void endLoadMore();

    void loadMoreFailed();

    void loadMoreComplete();

    void setLoadingVisible(boolean visible);
}
