/*
 * Contract for paged music search; reset restarts paging from the first page.
 */
package app.search.source;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import rx.Observable;

public interface MusicSearchSource {
  Observable<List<Music>> searchMusic(boolean reset, String keywords);
}
