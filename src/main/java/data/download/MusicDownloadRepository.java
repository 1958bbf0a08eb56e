/*
 * Backs the download lists. loadMusic returns either downloaded tracks from the database or the
 * downloads still pending in MusicTaskManager. saveAll and saveOne remove tracks' database entries
 * and files, lazily, one item at a time as the Observable is subscribed. remove hands deletion to
 * MusicTaskManager.
 */
package data.download;

import app.db.DatabaseManager;
import app.download.DownloadConstants;
import app.download.MusicTaskManager;
import app.util3.AppHolder;
import app.util2.MusicUtils;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.MusicDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MusicDownloadRepository implements DownloadRepository<Music> {

    @Override
    public Observable<List<Music>> loadMusic(final boolean loadOffline) {
        // Every downloaded row is stamped with DownloadConstants.PLAYLIST_ID before being emitted;
        // a null or empty result passes through unchanged.
        if (loadOffline) {
            return DatabaseManager.getInstance().getDaoSession().getMusicDao()
                    .queryBuilder().where(MusicDao.Properties.Downloaded.eq(true)).rx()
                    .list()
                    .map(new Func1<List<Music>, List<Music>>() {
                        @Override
                        public List<Music> call(List<Music> musics) {
                            if (musics != null && musics.size() > 0) {
                                for (Music m : musics) {
                                    m.setPlayListId(DownloadConstants.PLAYLIST_ID);
                                }
                            }
                            return musics;
                        }
                    });
        } else {
            // The pending set is read when loadMusic is called, because just() takes a computed
            // value. Each entry has its selection cleared, and a null or empty set gives an empty
            // list.
            return Observable.<Set<Music>>just(MusicTaskManager.getInstance().getPendingDownloads())
                    .map(new Func1<Set<Music>, List<Music>>() {
                        @Override
                        public List<Music> call(Set<Music> musicSet) {
                            List<Music> musics = new ArrayList<>();
                            if (musicSet != null && musicSet.size() > 0) {
                                for (Music m : musicSet) {
                                    m.setSelected(false);
                                    musics.add(m);
                                }
                            }
                            return musics;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<Music> saveAll(List<Music> musics) {
        // distinct() drops repeats by equals, so a track listed twice is handled once. For each
        // track, the database entry is removed, then its file is deleted, and the track is
        // emitted.
        return Observable.from(musics).distinct().map(new Func1<Music, Music>() {
            @Override
            public Music call(Music music) {
                MusicUtils.removeMusic(music);
                MusicUtils.deleteMusicFile(AppHolder.getAppContext(), music);
                return music;
            }
        });
    }


    /**
     * These are the same steps as in saveAll, for a single track and without the distinct check.
     */
    public Observable<Music> saveOne(final Music music) {
        return Observable.just(music).map(new Func1<Music, Music>() {
            @Override
            public Music call(Music music) {
                MusicUtils.removeMusic(music);
                MusicUtils.deleteMusicFile(AppHolder.getAppContext(), music);
                return music;
            }
        });
    }

    @Override
    public void remove(final Music music){
        // Deletion is delegated to MusicTaskManager; nothing is removed here directly.
        MusicTaskManager.getInstance().deleteDownload(music);

    }
}
