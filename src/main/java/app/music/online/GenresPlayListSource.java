/*
 * Fetches a genre's songs from the map API service in pages of 20, keyed by the playlist's service
 * id parsed as a long. Each response goes through the inherited loadVideos, then a second step
 * sets hasMore from whether the page held any songs.
 */
package app.music.online;

import app.network3.ApiClient;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.GenresPlayListDetail;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GenresPlayListSource extends ApiMusicList {
    public GenresPlayListSource(IOnlinePlayList playList) {
        super(playList);
    }
    @Override
    public Observable<List<Music>> fetchPage() {
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getGenreSongs(Long.parseLong(this.playList.getServiceId()), this.page, 20).map(new Func1<GenresPlayListDetail, List<Music>>() {
            @Override
            public List<Music> call(GenresPlayListDetail playListResult) {
                // A null response, a code other than 200, or an empty video list all give null,
                // which the next step turns into an empty list with hasMore false.
                if (playListResult == null || playListResult.getCode() != 200 || playListResult.getVideos().size() <= 0) {
                    return null;
                }
                return GenresPlayListSource.this.loadVideos(playListResult.getVideos());

            }
        }).map(new Func1<List<Music>, List<Music>>() {
            @Override
            public List<Music> call(List<Music> musicList) {
                boolean z = false;
                GenresPlayListSource genresPlayListSource = GenresPlayListSource.this;
                if (musicList != null && musicList.size() > 0) {
                    z = true;
                }
                genresPlayListSource.hasMore = z;
                if (GenresPlayListSource.this.hasMore) {
                    return musicList;
                }
                // Returns an empty list instead of null, so subscribers of this chain get a list
                // even when nothing was found.
                return new ArrayList<>();
            }
        });
    }

    @Override
    public boolean isPaged() {
        return true;
    }
}
