/*
 * Pages through the genre list after a first page the caller already holds, twenty per request.
 * The constructor inspects that page: at least 20 items means page 2 comes next and more may
 * exist, otherwise nothing further is loaded. loadGenres then fetches pageIndex, advancing it and
 * updating hasMore on each 200 reply, and emits null for any other reply, delivering on the main
 * thread.
 */
package app.home.presenter;

import app.network3.ApiClient;
import app.util3.AppHolder;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

public class GenresFirstTypeLoader {

    public int pageIndex = 1;

    public GenresFirstType genresFirstType;
    public boolean hasMore;

    public GenresFirstTypeLoader(GenresFirstType genresFirstType) {
        this.genresFirstType = genresFirstType;
        ArrayList<GenresFirst> items = genresFirstType.getData();
        // Example: a first page of 20 items sets pageIndex to 2 and hasMore true; 15 items or null
        // data leaves pageIndex 1 and hasMore false.
        if (items != null && items.size() >= 20) {
            pageIndex++;
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    public Observable<ArrayList<GenresFirst>> loadGenres() {
        // pageIndex advances only after a page is answered with code 200, so a failed page is
        // requested again.
        return ApiClient.getMapApiService(AppHolder.getAppContext())
                .getGenres(0, pageIndex, 20)
                .map(new Func1<GenresFirstType,
                        ArrayList<GenresFirst>>() {
                    @Override public ArrayList<GenresFirst> call(
                            GenresFirstType
                                    result) {
                        if (result != null && result.getCode() == 200) {
                            pageIndex++;
                            // Unlike the constructor, any non-empty page keeps hasMore true, so a
                            // short page of 5 items still allows one more request.
                            hasMore = result.getData() != null && result.getData().size() > 0;
                            return result.getData();
                        }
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
