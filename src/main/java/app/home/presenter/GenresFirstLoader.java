/*
 * Pages through the playlists of one genre from the API, twenty per request, starting at page 1.
 * Each loadGenres call requests the current pageIndex; a 200 reply advances the page and sets
 * hasMore from whether the page held any items, and callers check getHasMore before asking for the
 * next page. Results are delivered on the main thread, with null for any non-200 reply.
 */
package app.home.presenter;

import app.music.model.BaseResponse;
import app.network3.ApiClient;
import app.util3.AppHolder;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.data.GenresPlayList;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

public class GenresFirstLoader {

    public GenresFirst genresFirst;

    /**
     * Starts true so the first page can always be requested; an empty page turns it off.
     */
    public boolean hasMore = true;

    public int pageIndex = 1;

    public GenresFirstLoader(GenresFirst genresFirst) {
        this.genresFirst = genresFirst;
    }

    public Observable<ArrayList<GenresPlayList>> loadGenres() {
        // pageIndex advances only after a page is answered with code 200. A failed page is
        // therefore retried, not skipped.
        return ApiClient.getMapApiService(AppHolder.getAppContext())
                .getGenrePlayLists(0, genresFirst.getGenresId(), pageIndex, 20)
                .map(new Func1<BaseResponse<ArrayList<GenresPlayList>>,
                        ArrayList<GenresPlayList>>() {
                    @Override public ArrayList<GenresPlayList> call(
                            BaseResponse<ArrayList<GenresPlayList>>
                                    result) {
                        if (result != null && result.getCode() == 200) {
                            pageIndex++;
                            // Example: page 3 returns 20 items, so hasMore stays true and
                            // pageIndex becomes 4; an empty page 4 then sets hasMore false.
                            hasMore = result.getData() != null && result.getData().size() > 0;
                            return result.getData();
                        }
                        // Null marks the failed page to the subscriber; hasMore keeps its previous
                        // value.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
