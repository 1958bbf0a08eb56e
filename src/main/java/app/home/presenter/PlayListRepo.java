/*
 * Playlist repository contract: the same save, query and delete operations as a data source, plus
 * the onAction callback.
 */
package app.home.presenter;

import app.plus.ui.dialog.OnActionListener;

import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import rx.Observable;

public interface PlayListRepo<V extends IPlayList> extends OnActionListener {

    void savePlayLists(List<V> data);

    Observable<List<V>> queryPlayLists();

    Observable<Void> deletePlayLists(List<V> playList);
}
