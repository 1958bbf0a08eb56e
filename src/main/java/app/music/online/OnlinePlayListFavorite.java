/*
 * Toggles an online playlist's favorite state by inserting or deleting its row in the local
 * OnlinePlayList table. toggleFavorite asks DatabaseManager whether the playlist is already a
 * favorite and then calls removeFavorite or addFavorite. Each of those queries matching rows and
 * changes the table on an IO thread. Back on the main thread, it updates DatabaseManager's cache,
 * posts PLAY_LIST_FAVORITE_EVENT on the EventBus and shows a toast, but only when a row was
 * actually inserted or deleted.
 */
package app.music.online;

import android.text.TextUtils;
import android.widget.Toast;

import app.databinding2.StringRes;
import org.greenrobot.eventbus.EventBus;
import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.util3.AppHolder;
import c.m.a.a.observer.DefaultObserver;

import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayListDao;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OnlinePlayListFavorite implements FavoriteToggler {

    public OnlinePlayListDao playListDao;

    public OnlinePlayListFavorite() {
        playListDao = DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao();
    }

    @Override
    public void toggleFavorite(IOnlinePlayList obj) {
        // A null playlist is ignored.
        if (obj == null) {
            return;
        }
        if (DatabaseManager.getInstance().isFavorite(obj)) {
            removeFavorite(obj);
        } else {
            addFavorite(obj);
        }
    }

    public final void addFavorite(final IOnlinePlayList entry) {
        final IOnlinePlayList target = entry;
        // Rows match on service id plus the enum ordinal of the playlist type, so reordering that
        // enum would stop stored rows from matching.
        playListDao
                .queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlineAddress.eq(entry.getServiceId()),OnlinePlayListDao.Properties.OnlinePlayListType.eq(entry.getPlayListType().ordinal()))
                .rx()
                .list()
                .map(new Func1<List<OnlinePlayList>, Boolean>() {
                    @Override
                    public Boolean call(List<OnlinePlayList> playList) {
                        // An existing match means the playlist is already stored, so nothing is
                        // inserted and false is returned, which skips the cache update, event and
                        // toast.
                        if (playList != null && playList.size() > 0) {
                            return false;
                        }
                        int count = entry.getMusicCount();
                        String coverUrl = entry.getCoverUrl();
                        // The id is null so the database assigns one. Both timestamps get the
                        // current time, a null or empty cover URL is stored as "", and a music
                        // count of 0 is stored as -1.
                        OnlinePlayList newEntry = new OnlinePlayList(
                                null,
                                entry.getName(),
                                System.currentTimeMillis(),
                                System.currentTimeMillis(),
                                TextUtils.isEmpty(coverUrl) ? "" : coverUrl,
                                entry.getPlayListType(),
                                0L,
                                entry.getServiceId(),
                                count == 0 ? -1 : count
                        );
                        // insert returns the new row id, which is written back onto the entity.
                        newEntry.setOnlinePlayListId(Long.valueOf(playListDao.insert(newEntry)));
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaggedEvent<Boolean>() {
                    @Override
                    public void onNext(Boolean inserted) {
                        super.onNext(inserted);
                        // Only a fresh insert adds the playlist to the cache and notifies
                        // listeners.
                        if (inserted) {
                            DatabaseManager.getInstance().addToCache(target);
                            EventBus.getDefault().post(new TaggedEvent("PLAY_LIST_FAVORITE_EVENT"));
                            Toast.makeText(AppHolder.getAppContext(), StringRes.app_plus_common_added, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    public final void removeFavorite(final IOnlinePlayList entry) {
        playListDao
                .queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlineAddress.eq(entry.getServiceId()),OnlinePlayListDao.Properties.OnlinePlayListType.eq(entry.getPlayListType().ordinal()))
                .rx()
                .list()
                .map(new Func1<List<OnlinePlayList>, Boolean>() {
                    @Override
                    public Boolean call(List<OnlinePlayList> playList) {
                        if (playList != null && playList.size() > 0) {
                            // All matching rows are deleted in one transaction, so duplicates with
                            // the same service id and type are removed together.
                            playListDao
                                    .deleteInTx(playList);
                            return true;
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean inserted) {
                        super.onNext(inserted);
                        // The flag is true only when rows were deleted; when nothing matched, the
                        // cache, event and toast are skipped.
                        if (inserted) {
                            DatabaseManager.getInstance().removeFromCache(entry);
                            EventBus.getDefault().post(new TaggedEvent("PLAY_LIST_FAVORITE_EVENT"));
                            Toast.makeText(AppHolder.getAppContext(), StringRes.app_plus_common_removed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
