/*
 * Song counterpart of PlayListListView: the SongSearchView presenter fills, extends and pages the
 * list and toggles its layouts.
 */
package app.search.view;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import app.plus.ui.dialog.ValueCallback;

import java.util.List;

public interface SongListView extends ValueCallback<SongSearchView>, SearchListView {
    void setEmptyVisible(boolean visible);

    void showMusicList(List<Music> musicList);

    void setHintVisible(boolean visible);

    void addMusic(List<Music> musicList);

    void endLoadMore();

    void loadMoreFailed();

    void loadMoreComplete();

    void setLoadingVisible(boolean visible);
}
