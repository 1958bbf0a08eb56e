/*
 * Builds one unpaged track list from the user's customized music classes. CustomVideoProvider
 * supplies the picked video data, loadVideos expands it into tracks, and the inherited fetchMusic
 * caches the result and ends paging after the first fetch.
 */
package app.music.online;

import app.util2.MusicUtils;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.CustomVideoData;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CustomPlaylistMusic extends ApiMusicList {
    /**
     * A one-shot flag shared by all instances: once it is set true, the next isLoadOnce call
     * returns true, which evicts the cached list, and clears the flag again.
     */
    public static boolean forceRefresh;
    public CustomVideoProvider customVideoSource;

    public CustomPlaylistMusic(IOnlinePlayList item) {
        super(item);
    }

    @Override
    public boolean isLoadOnce() {
        if (forceRefresh) {
            forceRefresh = false;
            return true;
        }
        return super.isLoadOnce();
    }

    @Override
    public Observable<List<Music>> fetchPage() {
        return getCustomVideoSource().getCustomVideos()
                .map(new Func1<List<CustomVideoData>, List<Music>>() {
                    @Override
                    public List<Music> call(List<CustomVideoData> customVideoData) {
                        return loadVideos(MusicUtils.getVideoTitles(customVideoData));
                    }
                })
                .map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musics) {
                        return musics;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final CustomVideoProvider getCustomVideoSource() {
        // The provider is created lazily; one assigned to the field before the first call is used
        // instead.
        if (customVideoSource == null) {
            customVideoSource = new CustomVideoRepository();
        }
        return customVideoSource;
    }


    @Override
    public boolean isPaged() {
        return false;
    }
}
