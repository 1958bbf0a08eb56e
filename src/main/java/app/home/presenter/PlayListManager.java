/*
 * Forwards save, query and delete to one data source picked once in the constructor: PlayListStore
 * when online is true, PlayListRepository2 otherwise.
 */
package app.home.presenter;

import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import rx.Observable;

public class PlayListManager implements PlayListRepo<IPlayList> {
    /**
     * Raw type, so lists pass through without a compile-time check against the source's element
     * type.
     */
    public PlayListDataSource dataSource;

    public PlayListManager(boolean online) {
        if (online) {
            dataSource = new PlayListStore();
        } else {
            dataSource = new PlayListRepository2();
        }
    }

    /** Nothing to start: the lists are read when queryPlayLists is subscribed. */
    @Override
    public void onAction() {
    }

    @Override
    public void savePlayLists(List<IPlayList> data) {
        dataSource.savePlayLists(data);
    }

    @Override
    public Observable<List<IPlayList>> queryPlayLists() {
        return dataSource.queryPlayLists();
    }

    @Override
    public Observable<Void> deletePlayLists(List<IPlayList> playList) {
        return dataSource.deletePlayLists(playList);
    }
}
