/*
 * Runs paged playlist searches against the v2 API client, keeping its place in the shared offset
 * field. A reset zeroes offset, each emitted page adds 20, and only the first page is reordered by
 * like count before being widened to IPlayList.
 */
package app.search.history;

import app.model.PlayListPage;
import app.network2.ApiClient;
import app.search.source.PlayListSearchSource;

import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.data.SoundCloudPlayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SoundCloudPlayListSource implements PlayListSearchSource {

  public int offset = 0;

  @Override
  public Observable<List<IPlayList>> searchPlayLists(boolean reset, String keywords) {
    if (reset) {
      offset = 0;
    }
    return ApiClient.getApiV2()
        .searchPlaylists(1, keywords, 20, offset)
        .map(new Func1<PlayListPage, List<IPlayList>>() {
          @Override
          public List<IPlayList> call(final PlayListPage collection) {
            List<SoundCloudPlayList> list = collection.collection;
            // An empty or missing page is emitted as null rather than an empty list, and it still
            // advances offset in doOnNext.
            if (list == null || list.size() == 0) {
              return null;
            }
            // Offset is still zero only for the first page, because doOnNext has not run yet.
            if (offset == 0) {
              // only sort the first load data.
              Collections.sort(list, new Comparator<SoundCloudPlayList>() {
                @Override
                public int compare(SoundCloudPlayList lhs, SoundCloudPlayList rhs) {
                  // Null entries compare as equal, so they keep their place relative to their
                  // neighbours.
                  if (lhs == null || rhs == null) {
                    return 0;
                  }
                  // Descending by likes: with lhs 5 and rhs 12 the result is 7, so rhs comes
                  // first.
                  return rhs.getLikesCount() - lhs.getLikesCount();
                }
              });
            }
            // Copies the list into a new list typed as IPlayList.
            return new ArrayList<IPlayList>(list);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Action1<List<IPlayList>>() {
          @Override
          public void call(List<IPlayList> iPlayLists) {
            offset += 20;
          }
        });
  }
}
