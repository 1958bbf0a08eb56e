/*
 * Stores download state for Music items in the database's download playlist. addToDownloadPlaylist
 * and fetchAll both find that playlist as the unique one with the download playlist type.
 * updateMusic saves an item, and clearStreamData removes its stream URL. DownloadManager calls all
 * four through components.repository.
 */
package app.download;

import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util3.NetworkUtils;

import com.android.business.video.StreamMetaData;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MusicDownloadRepository implements DownloadRepository<Music> {

    /**
     * Set by fetchAll to the download playlist's unique key; because it is static, every instance
     * shares it.
     */
    public static String playlistName;

    @Override
    public Observable<Boolean> addToDownloadPlaylist(final Music music) {
        final DaoSession2 session = DatabaseManager.getInstance().getDaoSession();
        return session.getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .rx()
                .unique()
                .map(new Func1<PlayList, Boolean>() {
                    @Override
                    public Boolean call(PlayList playList) {
                        int networkType = NetworkUtils.getNetworkType(AppHolder.getAppContext());
                        // Network type 4 is not allowed in wifi-only mode.
                        if (AppPrefs.isWifiDownloadOnly() && networkType == 4){
                            return true;
                        }
                        // The music row is saved if needed before the join row refers to it by
                        // music id.
                        MusicUtils.saveMusicIfNeeded(music);
                        // Returns true only when a new join row is inserted. An item already in
                        // the playlist gives false, which DownloadPermissionSubscriber turns into
                        // a toast instead of a download. The wifi-only case above also returns
                        // true, without inserting anything, so the subscriber can show its Wi-Fi
                        // dialog.
                        if (!playList.getMusics().contains(music)) {
                            PlayMusicTable playMusicTable = new PlayMusicTable(null, playList.getPlayListId(), 0L, System.currentTimeMillis(), music.getMusicId());
                            session.getPlayMusicTableDao().insert(playMusicTable);
                            return true;
                        }
                        return false;
                    }
                });
    }

    @Override
    public Observable<List<Music>> fetchAll() {
        return DatabaseManager.getInstance().getDaoSession().getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .rx()
                .unique()
                .map(new Func1<PlayList, List<Music>>() {
                    @Override
                    public List<Music> call(PlayList playList) {
                        playlistName = playList.getUniqueKey();
                        return playList.getMusics();
                    }
                });
    }

    @Override
    public Observable<Music> updateMusic(Music music) {
        return DatabaseManager.getInstance().getDaoSession()
                .getMusicDao()
                .rx()
                .update(music);
    }

    @Override
    public Observable<Music> clearStreamData(Music music) {
        // A null item, or one without stream metadata, emits null and writes nothing.
        if (music == null) {
            return Observable.just((Music) null);
        }
        StreamMetaData data = music.getStreamMetaData();
        if (data == null) {
            return Observable.just((Music) null);
        }
        // Only the URL is cleared before the item is updated.
        data.setUrl(null);
        return DatabaseManager.getInstance().getDaoSession()
                .getMusicDao()
                .rx()
                .update(music);
    }
}
