/*
 * Loads the extractor's default kiosk page by page and turns its stream items into tracks. The
 * constructor resolves the kiosk id and URL once. fetchMusic loads the first page through
 * StreamInfoCache and later pages through nextPageUrl, which hasMore also reads. Tracks are
 * emitted without being added to the inherited musics list and without a playlist id, and the
 * source always reports the id "Trending".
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
import org.schabi.newpipe.extractor.kiosk.KioskInfo;
import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class YoutubeTrending extends PlayListSource<IOnlinePlayList> {
    /**
     * The kiosk id and URL are resolved once in the constructor and reused for every fetch.
     */
    public String kioskId;
    public String kioskUrl;
    public String nextPageUrl = null;
    public StreamInfoCache infoCache;

    public YoutubeTrending(IOnlinePlayList item) {
        super(item);

        try {
            KioskList kioskList = NewPipe.getService(0).getKioskList();
            kioskId = kioskList.getDefaultKioskId();
            kioskUrl = kioskList.getListLinkHandlerFactoryByType(kioskId).fromId(kioskId).getUrl();
            infoCache = StreamInfoCache.getInstance();
        } catch (ExtractionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasMore() {
        // Returns true before any fetch (null) and while a non-empty next page URL is known; an
        // empty string ends paging.
        return nextPageUrl == null || !TextUtils.isEmpty(nextPageUrl);
    }

    @Override
    public Observable<List<Music>> fetchMusic() {
        // The empty string only starts the chain; extraction runs inside map, once per
        // subscription, on the IO thread.
        return Observable.just("").map(new Func1<String, List<Music>>() {
            @Override
            public List<Music> call(String s) {
                try {
                    List<Music> bundles = new ArrayList<>();
                    StreamingService youtubeService = NewPipe.getService(0);
                    List<StreamInfoItem> streamInfoItem;
                    // A null or empty nextPageUrl loads the first page; otherwise loading
                    // continues from the stored URL.
                    if (!TextUtils.isEmpty(nextPageUrl)) {
                        ListExtractor.InfoItemsPage<StreamInfoItem> infoItemsPage = KioskInfo.getMoreItems(youtubeService, kioskUrl, nextPageUrl);

                        nextPageUrl = infoItemsPage.getNextPageUrl();
                        streamInfoItem = infoItemsPage.getItems();
                    } else {
                        // The kiosk info is cached under the PLAYLIST type, keyed by the kiosk
                        // URL, so a later first-page load reuses it.
                        Info info = infoCache.get(0, kioskUrl, InfoItem.InfoType.PLAYLIST);
                        if (info == null) {
                            info = KioskInfo.getInfo(youtubeService, kioskUrl);

                            infoCache.put(0, kioskUrl, info, InfoItem.InfoType.PLAYLIST);
                        }
                        KioskInfo kioskInfo = (KioskInfo) info;
                        nextPageUrl = kioskInfo.getNextPageUrl();
                        streamInfoItem = kioskInfo.getRelatedItems();
                    }
                    for (InfoItem streamInfoItems1 : streamInfoItem) {
                        // Each related item is cast to StreamInfoItem; any other item kind throws
                        // ClassCastException.
                        StreamInfoItem item = (StreamInfoItem) streamInfoItems1;
                        Music m = new Music();
                        m.setTitle(item.getName());
                        String thumbUrl = item.getThumbnailUrl();
                        m.setAlbum("<unknown>");
                        m.setCoverPath(thumbUrl);
                        m.setMusicType(MusicType.YOUTUBE);
                        m.setArtist(StringSplitter.splitAndPick(m.getTitle(), 0));
                        m.setPath(youtubeService.getStreamLHFactory().getId(item.getUrl()));
                        // Seconds times 1000 gives milliseconds.
                        m.setDuration(item.getDuration() * 1000L);
                        m.setMusicId(Long.valueOf(-Math.abs(com.liulishuo.filedownloader.util.FileDownloadUtils.md5(m.getPath()).hashCode())));
                        bundles.add(m);
                    }
                    return bundles;

                } catch (ExtractionException | IOException e) {
                    e.printStackTrace();
                    // Exceptions.propagate wraps the checked exception in a RuntimeException, so
                    // the map step ends the stream with onError.
                    throw Exceptions.propagate(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getPlayListId() {
        // The id is fixed and does not depend on the playlist passed to the constructor.
        return "Trending";
    }
}
