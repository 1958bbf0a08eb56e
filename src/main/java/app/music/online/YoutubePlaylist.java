/*
 * Reads a YouTube playlist page by page with the NewPipe extractor and turns its stream items into
 * tracks. The first fetch loads the playlist info, taking it from StreamInfoCache when present,
 * and later fetches follow nextPageUrl. Each page is appended to the inherited musics list and
 * emitted once. nextPageUrl is the only paging state: hasMore reads it and each fetch updates it.
 */
package app.music.online;

import android.text.TextUtils;

import app.util2.StringSplitter;
import app.video.stream.StreamInfoCache;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YoutubePlaylist extends PlayListSource<IOnlinePlayList> {
    /**
     * It is null before the first fetch, then set from each page and used for both the next
     * request and hasMore.
     */
    public String nextPageUrl = null;

    public YoutubePlaylist(IOnlinePlayList item) {
        super(item);
    }

    @Override
    public Observable<List<Music>> fetchMusic() {
        // The body runs on each subscription on an IO thread, so nextPageUrl is updated from that
        // thread while results arrive on the main thread.
        return Observable.create((Observable.OnSubscribe<List<Music>>) subscriber -> {
            try {
                StreamingService youtubeService = NewPipe.getService(0);
                StreamInfoCache infoCache = StreamInfoCache.getInstance();
                List<StreamInfoItem> streamInfoItemList;
                // Every occurrence of the playlist type's name is removed from the unique key,
                // treated as a regular expression, and the remainder becomes the list parameter of
                // the URL.
                String url = "https://www.youtube.com/playlist?list=" + getPlayListId().replaceAll(playList.getPlayListType().name(),"");
                // Null and empty are treated alike, so either one loads the first page.
                if (!TextUtils.isEmpty(nextPageUrl)) {
                    ListExtractor.InfoItemsPage<StreamInfoItem> infoItemsPage = PlaylistInfo.getMoreItems(youtubeService, url, nextPageUrl);

                    streamInfoItemList = infoItemsPage.getItems();
                    nextPageUrl = infoItemsPage.getNextPageUrl();
                } else {
                    // A cache hit skips the network for the first page, and a miss stores the
                    // fetched info for later calls with the same URL.
                    Info info = infoCache.get(0, url, InfoItem.InfoType.PLAYLIST);
                    if (info == null) {
                        info = PlaylistInfo.getInfo(youtubeService, url);

                        infoCache.put(0, url, info, InfoItem.InfoType.PLAYLIST);
                    }
                    PlaylistInfo playlistInfo = (PlaylistInfo) info;
                    nextPageUrl = playlistInfo.getNextPageUrl();
                    streamInfoItemList = playlistInfo.getRelatedItems();
                }
                List<Music> tempMusics = new ArrayList<>();
                for (StreamInfoItem item : streamInfoItemList) {
                    Music m = new Music();
                    m.setTitle(item.getName());
                    String thumbUrl = item.getThumbnailUrl();
                    m.setAlbum("<unknown>");
                    m.setCoverPath(thumbUrl);
                    m.setMusicType(MusicType.YOUTUBE);
                    m.setArtist(StringSplitter.splitAndPick(m.getTitle(), 0));
                    m.setPath(youtubeService.getStreamLHFactory().getId(item.getUrl()));
                    // Multiplying by 1000 converts the extractor's duration to milliseconds; 215
                    // becomes 215000.
                    m.setDuration(item.getDuration() * 1000L);
                    m.setPlayListId(getPlayListId());
                    // This uses the same id formula as loadVideos, so a video gets the same id
                    // whichever source loads it.
                    m.setMusicId(Long.valueOf(-Math.abs(com.liulishuo.filedownloader.util.FileDownloadUtils.md5(m.getPath()).hashCode())));
                    tempMusics.add(m);
                }
                musics.addAll(tempMusics);
                subscriber.onNext(tempMusics);
                subscriber.onCompleted();

            } catch (ExtractionException | IOException e) {
                // On extraction or IO failure the error is passed on to subscribers. Other
                // exceptions are not caught here.
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getPlayListId() {
        return playList.getUniqueKey();
    }

    @Override
    public boolean hasMore() {
        // Returns true before any fetch (null) and while a non-empty next page URL is known; an
        // empty string ends paging.
        return nextPageUrl == null || !TextUtils.isEmpty(nextPageUrl);
    }
}
