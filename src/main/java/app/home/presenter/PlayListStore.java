/*
 * Persists and queries custom playlists through greenDAO. savePlayLists renumbers the given list
 * so each stored order equals its position, then writes all rows in one transaction on an io
 * thread, handing completion to a TaggedEvent subscriber on the main thread. queryPlayLists
 * returns CUSTOM playlists by that order, newest first on ties, and deletePlayLists passes the
 * batch to MusicUtils; both deliver on the main thread.
 */
package app.home.presenter;

import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.util2.MusicUtils;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

public class PlayListStore implements PlayListDataSource<PlayList> {

    /**
     * The write starts on call and nothing is returned; the caller's PlayList objects are changed
     * in place.
     */
    @Override public void savePlayLists(List<PlayList> playLists) {
        Observable.just(playLists).map(new Func1<List<PlayList>, List<PlayList>>() {
            @Override public List<PlayList> call(List<PlayList> playLists) {
                // Each order is set to its list position (0, 1, 2, ...) before the batch
                // update.
                for (int i = 0; i < playLists.size(); i++) {
                    PlayList item = playLists.get(i);
                    item.setPlayListOrder(i);
                }
                // updateInTx writes every row inside a single transaction rather than one write
                // per playlist.
                DatabaseManager.getInstance().getDaoSession().getPlayListDao().updateInTx
                        (playLists);
                return playLists;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                TaggedEvent());
    }

    /**
     * Only the CUSTOM type is returned; FAVORITE and DOWNLOAD playlists are left out.
     */
    @Override public Observable<List<PlayList>> queryPlayLists() {
        return DatabaseManager.getInstance()
                .getDaoSession()
                .getPlayListDao()
                .queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType
                        .eq(LocalPlayListType.CUSTOM.ordinal()))
                .orderAsc(PlayListDao.Properties.PlayListOrder)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override public Observable<Void> deletePlayLists(List<PlayList>
                                                               playLists) {
        // A correctly sized array lets toArray fill it in place; an empty list gives an empty
        // array.
        PlayList[] deletedPlayLists = new PlayList[playLists.size()];
        PlayList[] deletes = playLists.toArray(deletedPlayLists);
        return MusicUtils.deletePlaylists(deletes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
