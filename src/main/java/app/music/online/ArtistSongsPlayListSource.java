/*
 * Loads one artist's songs from the map API service a page at a time, 20 songs per request, and
 * turns each response into Music through the inherited loadVideos. A page that fails or comes back
 * empty clears hasMore and yields an empty list, so the paging caller can stop asking.
 */
package app.music.online;

import app.network3.ApiClient;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.OnlineArtistDetail;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ArtistSongsPlayListSource extends ApiMusicList {
    public ArtistSongsPlayListSource(IOnlinePlayList playList) {
        super(playList);
    }
    @Override
    public Observable<List<Music>> fetchPage() {
        // The service id must parse as an int, so a non-numeric id throws NumberFormatException
        // before any request is made; page comes from the base class.
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getArtistSongs(Integer.parseInt(this.playList.getServiceId()), this.page, 20).map(new Func1<OnlineArtistDetail, List<Music>>() {
            @Override
            public List<Music> call(OnlineArtistDetail artistDetail) {
                if (artistDetail == null || artistDetail.getCode() != 200) {
                    return null;
                }
                return ArtistSongsPlayListSource.this.loadVideos(artistDetail.getData());
            }
        }).map(new Func1<List<Music>, List<Music>>() {
            @Override
            public List<Music> call(List<Music> musicList) {
                boolean z = false;
                ArtistSongsPlayListSource artistSongsPlayListSource = ArtistSongsPlayListSource.this;
                // hasMore is true only when this page held at least one song; a null from the
                // previous step (null body or a code other than 200) counts as no more.
                if (musicList != null && musicList.size() > 0) {
                    z = true;
                }
                artistSongsPlayListSource.hasMore = z;
                if (ArtistSongsPlayListSource.this.hasMore) {
                    return musicList;
                }
                return new ArrayList<>();
            }
        });
    }
    @Override
    public boolean isPaged() {
        return true;
    }
}
