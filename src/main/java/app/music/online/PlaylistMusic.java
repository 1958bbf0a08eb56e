/*
 * Pages through a server-side list of video ids, 50 per page, and expands each page into tracks
 * with loadVideos. Because it is paged, fetching continues until a page comes back empty.
 */
package app.music.online;

import app.network3.ApiClient;
import app.model.PagedResult;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PlaylistMusic extends ApiMusicList {
    public PlaylistMusic(IOnlinePlayList item) {
        super(item);
    }

    @Override
    public Observable<List<Music>> fetchPage() {
        // The service id must be a decimal integer string, or parseInt throws. page is read here,
        // before fetchMusic advances it.
        return ApiClient
                .getMapApiService(AppHolder.getAppContext())
                .getCarouselSongs(page, 50, Integer.parseInt(playList.getServiceId()))
                .map(new Func1<PagedResult<ArrayList<String>>, List<Music>>() {
                    @Override
                    public List<Music> call(PagedResult<ArrayList<String>> videos) {
                        // A null response or any code other than 200 gives null, which the next
                        // step turns into an empty list.
                        if (videos != null && videos.getCode() == 200) {
                            return loadVideos(videos.getData());
                        }
                        return null;
                    }
                })
                .map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musics) {
                        // hasMore stays true only for a non-empty page, so an empty or failed page
                        // ends paging.
                        hasMore = musics != null && musics.size() > 0;
                        if (hasMore) {
                            return musics;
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
