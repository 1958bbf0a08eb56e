/*
 * Loads a whole online playlist in one request: the map API returns song ids for the playlist's
 * service id, parsed as a long, and the inherited loadVideos turns them into Music. A null or
 * non-200 response yields null.
 */
package app.music.online;

import app.network3.ApiClient;
import app.model.PagedResult;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class OnlinePlayListSource extends ApiMusicList {
    public OnlinePlayListSource(IOnlinePlayList playList) {
        super(playList);
    }
    @Override
    public Observable<List<Music>> fetchPage() {
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getLocalSongIds(Long.parseLong(this.playList.getServiceId())).map(new Func1<PagedResult<List<String>>, List<Music>>() {
            @Override
            public List<Music> call(PagedResult<List<String>> results) {
                if (results == null || results.getCode() != 200) {
                    return null;
                }
                return OnlinePlayListSource.this.loadVideos(results.getData());
            }
        });
    }
    /**
     * Reports false, as the single request takes no page argument.
     */
    @Override
    public boolean isPaged() {
        return false;
    }
}
