/*
 * Turns a stored playlist into an observable list of Music. Download playlists go to a lazily
 * created MusicDownloadRepository; any other type is read from the play-music join table, ordered
 * by type, with each found music tagged with this playlist's key. Rows whose music is gone are
 * deleted as they are read, found music is also appended to the inherited musics list, and hasMore
 * turns false when the load completes, since one fetch returns the whole list.
 */
package app.music.online;

import app.db.DatabaseManager;
import data.download.DownloadRepository;
import data.download.MusicDownloadRepository;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.data.BaseMusic;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalPlayListSource extends PlayListSource<PlayList> {
    /**
     * Created on first use by getDownloadSource.
     */
    public DownloadRepository<Music> downloadSource;
    public String playListId;

    public LocalPlayListSource(PlayList playList) {
        super(playList);
        // Attaches the entity to the DAO session so its relations can be loaded, which means the
        // constructor needs a non-null playList.
        this.playList.attachDaoSession(DatabaseManager.getInstance().getDaoSession());
    }

    @Override
    public String getPlayListId() {
        // Computed once from getUniqueKey and reused for every music entry tagged by fetchMusic.
        if (this.playListId == null) {
            this.playListId = this.playList.getUniqueKey();
        }
        return this.playListId;
    }

    @Override
    public boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public Observable<List<Music>> fetchMusic() {
        if (this.playList == null) {
            return Observable.just((List<Music>) null);
        }
        final PlayMusicTableDao playMusicTableDao = DatabaseManager.getInstance().getDaoSession().getPlayMusicTableDao();
        if (this.playList.getPlayListType() == LocalPlayListType.DOWNLOAD) {
            return getDownloadSource().loadMusic(true);
        }

        Observable<List<PlayMusicTable>> list;
        // Recent plays sort by order and then creation time, both descending; other lists sort by
        // order ascending, with ties broken by the highest music id first.
        if (this.playList.getPlayListType() == LocalPlayListType.RECENT_PLAY) {
            list = playMusicTableDao.queryBuilder()
                    .where(PlayMusicTableDao.Properties.PlayListId.eq((this.playList).getPlayListId()))
                    .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder, PlayMusicTableDao.Properties.PlayMusicCreateTime).rx().list();
        } else {
            list = playMusicTableDao
                    .queryBuilder()
                    .where(PlayMusicTableDao.Properties.PlayListId.eq(this.playList.getPlayListId()))
                    .orderAsc(PlayMusicTableDao.Properties.PlayMusicOrder)
                    .orderDesc(PlayMusicTableDao.Properties.PlayMusicId)
                    .rx()
                    .list();
        }
        // The query and mapping run on an io thread, and results arrive on the main thread.
        return list.map(new Func1<List<PlayMusicTable>, List<Music>>() {
            @Override
            public List<Music> call(List<PlayMusicTable> musicInMyFavList) {
                // An empty playlist maps to null rather than to an empty list.
                if (musicInMyFavList == null || musicInMyFavList.size() <= 0) {
                    return null;
                }
                final ArrayList onlineMusics = new ArrayList<>();
                for (PlayMusicTable playMusicTable : musicInMyFavList) {
                    BaseMusic music = playMusicTable.getMusic();
                    if (music == null) {
                        // the music of this entry no longer exists
                        playMusicTableDao.delete(playMusicTable);
                    } else {
                        // Tags each music with the unique key that getPlayListId returns, not with
                        // the raw playlist id.
                        music.setPlayListId(getPlayListId());
                        onlineMusics.add(music);
                    }
                }
                // Each fetch appends to the inherited musics list as well as returning its own
                // list.
                LocalPlayListSource.this.musics.addAll(onlineMusics);
                return onlineMusics;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                LocalPlayListSource.this.hasMore = false;
            }
        });
    }

    public final DownloadRepository<Music> getDownloadSource() {
        if (this.downloadSource == null) {
            this.downloadSource = new MusicDownloadRepository();
        }
        return this.downloadSource;
    }
}
