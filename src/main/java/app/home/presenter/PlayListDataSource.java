/*
 * Storage contract for playlists of one IPlayList type: save without a result, query and delete as
 * Observables.
 */
package app.home.presenter;

import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import rx.Observable;

public interface PlayListDataSource<V extends IPlayList> {

    void savePlayLists(List<V> data);

    Observable<List<V>> queryPlayLists();

    Observable<Void> deletePlayLists(List<V> playList);
}
