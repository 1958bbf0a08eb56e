/*
 * Searches videos through the NewPipe extractor's first service and turns each result into a Music
 * entry. The shared nextPageUrl field carries paging: a reset clears it and fetches the first
 * page, and a later call passes the stored URL to get more items. Each call replaces the URL with
 * the one for the following page. The extractor work runs on an io thread at subscription time,
 * results arrive on the main thread, and extraction or network failures reach the subscriber as
 * errors.
 */
package app.search.history;

import app.search.source.MusicSearchSource;
import app.util2.StringSplitter;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class YouTubeMusicSource implements MusicSearchSource {

  /**
   * Holds the next page URL from the last search; it is only meaningful after a reset search has
   * run.
   */
  public String nextPageUrl = "";

  @Override
  public Observable<List<Music>> searchMusic(boolean reset, String keywords) {
    if (reset) {
      nextPageUrl = "";
    }
    // The lambda body runs only when the observable is subscribed, not when searchMusic returns.
    return Observable.just(keywords)
        .map(new Func1<String, List<Music>>() {
          @Override
          public List<Music> call(String keywords) {
            ArrayList<String> sf = new ArrayList<>();
            // Content filter that limits results to videos.
            sf.add("videos");
            try {
              List<Music> list = new ArrayList<>();
              StreamingService streamingService = NewPipe.getService(0);
              List<InfoItem> infoItems;
              // The captured reset flag picks between a fresh first page and a continuation from
              // the stored URL.
              if (reset) {
                ListInfo<InfoItem> listInfo = SearchInfo.getInfo(streamingService,
                    streamingService.getSearchQHFactory().fromQuery(keywords, sf, ""));
                // The URL is overwritten before items are mapped, so a mapping failure still moves
                // paging forward.
                nextPageUrl = listInfo.getNextPageUrl();
                infoItems = listInfo.getRelatedItems();
              } else {
                ListExtractor.InfoItemsPage<InfoItem> items = SearchInfo.getMoreItems(streamingService,
                    streamingService.getSearchQHFactory().fromQuery(keywords, sf, ""), nextPageUrl);
                nextPageUrl = items.getNextPageUrl();
                infoItems = items.getItems();
              }
              for (InfoItem infoItem : infoItems) {
                // Items are treated as stream items, in line with the videos filter.
                StreamInfoItem item = (StreamInfoItem) infoItem;
                Music music = new Music();
                music.setTitle(item.getName());
                String coverUrl = item.getThumbnailUrl();
                music.setAlbum("<unknown>");
                music.setCoverPath(coverUrl);
                music.setMusicType(MusicType.YOUTUBE);
                // The artist is the first part of the title as split by StringSplitter.
                music.setArtist(StringSplitter.splitAndPick(music.getTitle(), 0));
                // The path stores the video id taken from the item URL, not the URL itself.
                music.setPath(streamingService.getStreamLHFactory().getId(item.getUrl()));
                // The extractor gives seconds, Music stores milliseconds: 215 becomes 215000.
                music.setDuration(item.getDuration() * 1000L);
                // The id is hashed from the video id, so the same video always gets the same
                // negative id.
                long id = -Math.abs(FileDownloadUtils.md5(music.getPath()).hashCode());
                music.setMusicId(id);
                list.add(music);
              }
              return list;
            } catch (ExtractionException | IOException e) {
              e.printStackTrace();
              // Wraps the checked exception so it can leave the map function as an Rx error.
              throw Exceptions.propagate(e);
            }
          }
        })
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
