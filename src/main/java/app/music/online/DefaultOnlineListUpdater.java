/*
 * Refreshes an online playlist's stored music count and update time by asking the matching remote
 * or local source, then writes the changed entity back through the OnlinePlayList DAO.
 * fetchPlayList picks one update method by playlist type. Each method returns an Observable that
 * subscribes on the io scheduler and delivers its result on the Android main thread. Each method
 * changes and returns the very object it was given, so callers see the new values on their own
 * reference.
 */
package app.music.online;

import android.text.TextUtils;

import app.db.DatabaseManager;
import app.model.PagedResult;
import app.network3.ApiClient;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.data.CustomVideoData;
import com.selvatra.sleep.music.plus.data.GenresPlayListDetail;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.OnlineArtistDetail;
import com.selvatra.sleep.music.plus.data.SoundCloudPlayList;

import app.video.stream.StreamInfoCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 默认的在线播放列表更新
 */
public class DefaultOnlineListUpdater implements OnlinePlayListProvider {


    @Override
    public Observable<OnlinePlayList> fetchPlayList(OnlinePlayList onlinePlaylist) {
        // A null playlist yields an Observable that emits a single null rather than an error.
        if (onlinePlaylist == null) return Observable.just(null);
        switch (onlinePlaylist.getPlayListType()) {
            case LOCAL:
                return updateLocal(onlinePlaylist);
            case GENRES:
                return updateGenres(onlinePlaylist);
            case SOUND_CLOUD:
                return updateSoundCloud(onlinePlaylist);
            case YOUTUBE:
            case YOUTUBE_IMPORT:
                return updateYoutube(onlinePlaylist);
            case LOCAL_BANNER:
                return updateLocalBanner(onlinePlaylist);
            case ARTIST_SONGS:
                return updateArtistSongs(onlinePlaylist);
            // A type with no case gets null itself, not an Observable, so callers have to check
            // the return value before subscribing.
            default:
                return null;
        }
    }

    public final Observable<OnlinePlayList> updateArtistSongs(final OnlinePlayList onlinePlayList) {
        // The service id is parsed before the Observable exists, so a non-numeric id throws
        // NumberFormatException from this call itself instead of reaching onError. Only getCount()
        // of the reply is read; any songs it carries are not used.
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getArtistSongs(Integer.parseInt(onlinePlayList.getServiceId()), 1, 5).filter(new Func1<OnlineArtistDetail, Boolean>() {
            @Override
            public Boolean call(OnlineArtistDetail onlinePlayListDetail) {
                // A null or non-200 reply is dropped here, so the Observable completes without
                // emitting and nothing is written.
                return onlinePlayListDetail != null && onlinePlayListDetail.getCode() == 200;
            }
        }).map(new Func1<OnlineArtistDetail, OnlinePlayList>() {
            @Override
            public OnlinePlayList call(OnlineArtistDetail localInjectPlayListPagedResult) {
                int count = localInjectPlayListPagedResult.getCount();
                onlinePlayList.setMusicCount(count);
                onlinePlayList.setUpdateTime(System.currentTimeMillis());
                DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlayList);
                return onlinePlayList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<OnlinePlayList> updateGenres(final OnlinePlayList onlinePlayList) {
        // Same flow as updateArtistSongs, with the int-parsed id widened to long; a parse failure
        // likewise throws at call time.
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getGenreSongs((long) Integer.parseInt(onlinePlayList.getServiceId()), 1, 5).filter(new Func1<GenresPlayListDetail, Boolean>() {
            @Override
            public Boolean call(GenresPlayListDetail onlinePlayListDetail) {
                return onlinePlayListDetail != null && onlinePlayListDetail.getCode() == 200;
            }
        }).map(new Func1<GenresPlayListDetail, OnlinePlayList>() {
            @Override
            public OnlinePlayList call(GenresPlayListDetail localInjectPlayListPagedResult) {
                int count = localInjectPlayListPagedResult.getCount();
                onlinePlayList.setMusicCount(count);
                onlinePlayList.setUpdateTime(System.currentTimeMillis());
                DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlayList);
                return onlinePlayList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<OnlinePlayList> updateLocalBanner(final OnlinePlayList onlinePlayList) {
        // The argument order differs from the two methods above: 0 and 50 come first and the
        // parsed id comes last.
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getCarouselSongs(0, 50, Integer.parseInt(onlinePlayList.getServiceId())).filter(new Func1<PagedResult<ArrayList<String>>, Boolean>() {
            @Override
            public Boolean call(PagedResult<ArrayList<String>> onlinePlayListDetail) {
                return onlinePlayListDetail != null && onlinePlayListDetail.getCode() == 200;
            }
        }).map(new Func1<PagedResult<ArrayList<String>>, OnlinePlayList>() {
            @Override
            public OnlinePlayList call(PagedResult<ArrayList<String>> localInjectPlayListPagedResult) {
                int count = localInjectPlayListPagedResult.getCount();
                onlinePlayList.setMusicCount(count);
                onlinePlayList.setUpdateTime(System.currentTimeMillis());
                DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlayList);
                return onlinePlayList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<OnlinePlayList> updateLocal(final OnlinePlayList onlinePlayList) {
        // A service id equal to LOCAL_CUSTOM_SERVICE_ID counts the custom videos held locally
        // instead of calling the server; any other id goes to updateLocalSongs and must parse as a
        // long.
        if (TextUtils.equals(onlinePlayList.getServiceId(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
            return new CustomVideoRepository().getCustomVideos().map(new Func1<List<CustomVideoData>, OnlinePlayList>() {
                @Override
                public OnlinePlayList call(List<CustomVideoData> customVideoData) {
                    // A null or empty list leaves the stored count as it was (it is not reset to
                    // 0), but the playlist is still emitted.
                    if (customVideoData != null && customVideoData.size() > 0) {
                        onlinePlayList.setMusicCount(customVideoData.size());
                        onlinePlayList.setUpdateTime(System.currentTimeMillis());
                        DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlayList);
                    }
                    return onlinePlayList;

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            return ApiClient.getMapApiService(AppHolder.getAppContext()).updateLocalSongs(Long.parseLong(onlinePlayList.getServiceId())).map(new Func1<PagedResult<Object>, OnlinePlayList>() {
                @Override
                public OnlinePlayList call(PagedResult<Object> localInjectPlayListPagedResult) {
                    // Unlike the filtered methods, a null or non-200 reply here still emits the
                    // unchanged playlist, so subscribers always get one item.
                    if (localInjectPlayListPagedResult != null && localInjectPlayListPagedResult.getCode() == 200) {
                        int count = localInjectPlayListPagedResult.getCount();
                        onlinePlayList.setMusicCount(count);
                        onlinePlayList.setUpdateTime(System.currentTimeMillis());
                        DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlayList);
                    }
                    return onlinePlayList;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public final Observable<OnlinePlayList> updateSoundCloud(final OnlinePlayList onlinePlayList) {
        // This is the only updater that also refreshes the name and cover URL; those, with the
        // music count, are all it reads from the reply.
        return app.network2.ApiClient.getApiV1().getPlaylist(onlinePlayList.getServiceId(), 1, 1, 0).map(new Func1<SoundCloudPlayList, OnlinePlayList>() {
            @Override
            public OnlinePlayList call(SoundCloudPlayList soundCloudPlayList) {
                // A null reply emits the playlist unchanged.
                if (soundCloudPlayList != null) {
                    int count = soundCloudPlayList.getMusicCount();
                    onlinePlayList.setMusicCount(count);
                    onlinePlayList.setUpdateTime(System.currentTimeMillis());
                    onlinePlayList.setPlayListName(soundCloudPlayList.getName());
                    onlinePlayList.setCoverPathValue(soundCloudPlayList.getCoverUrl());
                    DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlayList);
                }
                return onlinePlayList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<OnlinePlayList> updateYoutube(OnlinePlayList onlinePlayList) {
        // just() combined with subscribeOn(io) makes the blocking extraction and the database
        // write run on an io thread rather than on the caller's thread.
        return Observable.just(onlinePlayList).map(new Func1<OnlinePlayList, OnlinePlayList>() {
            @Override
            public OnlinePlayList call(OnlinePlayList onlinePlaylist) {
                try {
                    // The same id 0 is used for the service lookup and for both cache calls, so
                    // the get and put keys match.
                    int serviceId = 0;
                    StreamingService service = NewPipe.getService(serviceId);
                    StreamInfoCache cache = StreamInfoCache.getInstance();
                    // The playlist id is the unique key with every occurrence of the type's name
                    // removed. For example, a key such as "YOUTUBEPLabc" with type YOUTUBE gives
                    // ".../playlist?list=PLabc". replaceAll treats the name as a regex, and the
                    // shown type names contain no regex metacharacters.
                    String url = "https://www.youtube.com/playlist?list=" + onlinePlaylist.getUniqueKey().replaceAll(onlinePlaylist.getPlayListType().name(), "");
                    // The cache is checked first; only on a miss is the playlist fetched over the
                    // network and stored. Later refreshes that hit the cache reuse the stored
                    // stream count.
                    Info info = cache.get(serviceId, url, InfoItem.InfoType.PLAYLIST);
                    if (info == null) {
                        info = PlaylistInfo.getInfo(service, url);
                        cache.put(serviceId, url, info, InfoItem.InfoType.PLAYLIST);
                    }
                    // The cast assumes that anything cached under the PLAYLIST type for this URL
                    // is a PlaylistInfo.
                    PlaylistInfo tempPlaylist = (PlaylistInfo) info;
                    // getStreamCount() returns a long, which is narrowed to int here.
                    onlinePlaylist.setMusicCount((int) tempPlaylist.getStreamCount());
                    onlinePlaylist.setUpdateTime(System.currentTimeMillis());
                    DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().update(onlinePlaylist);
                } catch (IOException | ExtractionException e) {
                    e.printStackTrace();
                }
                return onlinePlaylist;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
