/*
 * Contract for paged playlist search; reset restarts paging from the first page.
 */
package app.search.source;

import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import rx.Observable;

public interface PlayListSearchSource {
  Observable<List<IPlayList>> searchPlayLists(boolean reset, String keywords);
}
