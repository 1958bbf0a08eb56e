/*
 * Keeps online playlists in the local database. Saving rewrites each playlist's order and updates
 * the rows on the io scheduler without returning anything. Querying and deleting return
 * Observables that do their work on io and deliver on the main thread.
 */
package app.home.presenter;

import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.util2.MusicUtils;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayListDao;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlayListRepository2 implements PlayListDataSource<OnlinePlayList> {

    @Override
    public void savePlayLists(List<OnlinePlayList> data) {
        // Starts at once rather than when a caller subscribes; TaggedEvent receives the saved list
        // on the main thread.
        Observable.<List<OnlinePlayList>>just(data).map(new Func1<List<OnlinePlayList>, List<OnlinePlayList>>() {
            @Override
            public List<OnlinePlayList> call(List<OnlinePlayList> data) {
                // Orders are overwritten with list positions before updateInTx, which updates rows by
                // key. Three playlists get orders 0, 1 and 2, whatever orders they arrived with. The
                // caller's objects are changed.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPlayListOrder(i);
                }

                DatabaseManager.getInstance()
                        .getDaoSession()
                        .getOnlinePlayListDao()
                        .updateInTx(data);

                return data;
            }
        })
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TaggedEvent());
    }

    @Override
    public Observable<List<OnlinePlayList>> queryPlayLists() {
        // Every stored playlist except YouTube imports, ordered by playListOrder ascending; equal
        // orders put the newest creation time first, so of two playlists at order 0 the
        // later-created one comes first.
        return DatabaseManager.getInstance()
                .getDaoSession()
                .getOnlinePlayListDao()
                .queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlinePlayListType.notEq(OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                .orderAsc(OnlinePlayListDao.Properties.PlayListOrder)
                .orderDesc(OnlinePlayListDao.Properties.CreateTime)
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<Void> deletePlayLists(List<OnlinePlayList> data) {
        // Each playlist MusicUtils emits becomes null, so subscribers learn only how many were
        // deleted and when deletion completes; an empty list passes an empty array.
        return MusicUtils.deleteOnlinePlaylists(data.toArray(new OnlinePlayList[data.size()]))
                .map(new Func1<OnlinePlayList, Void>() {
                    @Override
                    public Void call(OnlinePlayList onlinePlayList) {
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
