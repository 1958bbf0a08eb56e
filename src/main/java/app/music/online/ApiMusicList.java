/*
 * Loads a playlist's tracks through a response cache and expands lists of YouTube video ids into
 * Music entries. Subclasses supply fetchPage, which builds the request for the current page, and
 * isPaged. fetchMusic wraps that request with cache keys, stamps the playlist id on each track and
 * updates hasMore. loadVideos is the shared step that subclasses call to turn ids into tracks,
 * appending them to the inherited musics list.
 */
package app.music.online;

import app.util2.AppPrefs;
import app.util2.StringSplitter;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class ApiMusicList extends PlayListSource<IOnlinePlayList> {
    /**
     * Next page number, starting at 1; each fetchMusic call uses it once and then moves it on by
     * one.
     */
    public int page = 1;
    public YouTube youtube;

    public ApiMusicList(IOnlinePlayList item) {
        super(item);
        youtube = YouTubeFactory.createYouTube();
    }

    @Override
    public Observable<List<Music>> fetchMusic() {
       // Arguments are evaluated left to right, so fetchPage() is built while page still holds its
       // current value, and page++ runs afterwards. With page at 1, both the request and the cache
       // group use page 1, and page becomes 2. Cached entries are keyed by playlist key plus page,
       // and isLoadOnce() returning true evicts that entry so the page is fetched again.
       return ApiHolder.getInstance().getApi().getMusic
                (fetchPage(), new io.rx_cache.DynamicKeyGroup(playList.getUniqueKey(), page++), new io.rx_cache.EvictDynamicKey(isLoadOnce()))
                .map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musics) {
                        if (musics != null && musics.size() > 0) {
                            for (Music m : musics) {
                                m.setPlayListId(playList.getUniqueKey());
                            }
                        }
                        // Sources that are not paged stop after their first fetch, so hasMore
                        // turns false.
                        if (!isPaged()) {
                            hasMore = false;
                        }
                        return musics;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public List<Music> loadVideos(List<String> ids) {
        try {
            // This list names the response parts to request, not ids; only snippet is asked for.
            List<String> videoIds = new ArrayList<String>();
            videoIds.add("snippet");
            YouTube.Videos.List videoRequest = youtube.videos().list(videoIds);
            videoRequest.setId(ids);
            videoRequest.setMaxResults(50L);
            videoRequest.setKey(AppPrefs.getYoutubeApiKey());
            VideoListResponse response = videoRequest.execute();
            List<Video> videoItems = response.getItems();
            List<Music> music = new ArrayList<>();
            for (Video video : videoItems) {
                Music m = new Music();
                m.setTitle(video.getSnippet().getTitle());
                ThumbnailDetails thumbnail = video.getSnippet().getThumbnails();
                // A video whose snippet has no thumbnails produces no track at all.
                if (thumbnail == null) {
                    continue;
                }
                // The preference order is maxres, then high, then standard, then default. A video
                // offering default and high gets the high URL, and one offering only default keeps
                // the default URL; with none of them the cover path stays empty.
                String thumbUrl = "";
                if ((thumbnail.getDefault()) != null) {
                    thumbUrl = thumbnail.getDefault().getUrl();
                }
                if ((thumbnail.getMaxres()) != null) {
                    thumbUrl = thumbnail.getMaxres().getUrl();
                } else if ((thumbnail.getHigh()) != null) {
                    thumbUrl = thumbnail.getHigh().getUrl();
                } else if ((thumbnail.getStandard()) != null) {
                    thumbUrl = thumbnail.getStandard().getUrl();
                }
                m.setAlbum("<unknown>");
                m.setCoverPath(thumbUrl);
                m.setMusicType(MusicType.YOUTUBE);
                m.setArtist(StringSplitter.splitAndPick(m.getTitle(), 0));
                m.setPath(video.getId());
                // The duration is fixed at 100, since the snippet part carries no duration.
                m.setDuration(100L);
                m.setPlayListId(getPlayListId());
                // The id comes from the MD5 of the video id, with its hash code made non-positive,
                // so one video always yields the same id here and in the other sources that use
                // this formula.
                m.setMusicId(Long.valueOf(-Math.abs(com.liulishuo.filedownloader.util.FileDownloadUtils.md5(m.getPath()).hashCode())));
                music.add(m);
            }
            musics.addAll(music);
            return music;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    public abstract Observable<List<Music>> fetchPage();


    /**
     * By default cached pages are kept; returning true makes the next fetch evict its cache entry.
     */
    public boolean isLoadOnce() {
        return false;
    }

    @Override
    public String getPlayListId() {
        return playList.getUniqueKey();
    }

    public abstract boolean isPaged();
}
