/*
 * Searches playlists through the NewPipe extractor's first service and maps each result to a
 * YouTubePlayList. The shared nextPageUrl field carries paging between calls. A reset clears it
 * and takes the first page from SearchInfo.getInfo, while later calls pass the stored URL to
 * getMoreItems; both paths store the URL for the page after. Work runs on an io thread when
 * subscribed and is delivered on the main thread.
 */
package app.search.history;

import app.search.source.PlayListSearchSource;

import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.data.YouTubePlayList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.search.SearchInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class YouTubePlayListSource implements PlayListSearchSource {

  /**
   * Continuation URL from the previous page; calls without reset depend on a reset search having
   * set it first.
   */
  public String nextPageUrl = "";

  @Override
  public Observable<List<IPlayList>> searchPlayLists(boolean reset, String keywords) {
    if (reset) {
      nextPageUrl = "";
    }
    // The keywords travel through just, and the map reads them as s.
    return Observable.just(keywords)
        .map(new Func1<String, List<IPlayList>>() {
          @Override
          public List<IPlayList> call(String s) {
            ArrayList<String> sf = new ArrayList<>();
            // Content filter that limits results to playlists.
            sf.add("playlists");
            try {
              StreamingService streamingService = NewPipe.getService(0);
              List<InfoItem> infoItems;
              if (reset) {
                // Building the query handler is repeated on both branches because getMoreItems
                // needs the same query as the first search.
                ListInfo<InfoItem> listInfo = SearchInfo.getInfo(streamingService, streamingService.getSearchQHFactory().fromQuery(s, sf, ""));
                nextPageUrl = listInfo.getNextPageUrl();
                infoItems = listInfo.getRelatedItems();
              } else {
                ListExtractor.InfoItemsPage<InfoItem> items = SearchInfo.getMoreItems(streamingService, streamingService.getSearchQHFactory().fromQuery(s, sf, ""), nextPageUrl);
                nextPageUrl = items.getNextPageUrl();
                infoItems = items.getItems();
              }
              List<IPlayList> list = new ArrayList<>();
              for (InfoItem infoItem : infoItems) {
                // Items are treated as playlist items, in line with the playlists filter.
                PlaylistInfoItem item = (PlaylistInfoItem) infoItem;
                final YouTubePlayList playList = new YouTubePlayList();
                playList.setTitle(item.getName());
                playList.setCoverPath(item.getThumbnailUrl());
                // Stores the playlist id taken from the item URL, not the URL itself.
                playList.setPlayListId(streamingService.getPlaylistLHFactory().getId(item.getUrl()));
                // The long stream count is cast to int, which keeps its value for counts up to
                // Integer.MAX_VALUE.
                playList.setMusicCount((int) item.getStreamCount());
                list.add(playList);
              }
              return list;
            } catch (ExtractionException | IOException e) {
              // Extraction or network failure reaches the subscriber as an error.
              e.printStackTrace();
              throw Exceptions.propagate(e);
            }
          }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
