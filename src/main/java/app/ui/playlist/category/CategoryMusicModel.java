/*
 * Pages through one category's tracks from the API, 20 per page, and merges each fetched page into
 * the category's own list so anything holding that category sees it grow. The constructor sets the
 * first page to fetch and hasMore from the tracks the category already has. loadMusic asks for
 * pageIndex; on a code-200 reply it advances the page, updates hasMore and posts the category on
 * the event bus. The request runs on the io scheduler and results arrive on the main thread.
 */
package app.ui.playlist.category;

import app.music.model.MusicPageResponse;
import app.bus.AppEventBus;
import app.network3.ApiClient;
import app.util3.AppHolder;

import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CategoryMusicModel {
    public OnlineCategory category;
    public boolean hasMore;
    /**
     * One-based number of the next page to request.
     */
    public int pageIndex = 1;

    public CategoryMusicModel(OnlineCategory category) {
        this.category = category;
        ArrayList<Music> list = category.getList();
        // Fewer than 20 preloaded tracks means even the first page was short, so paging starts
        // finished.
        if (list == null || list.size() < 20) {
            hasMore = false;
        } else {
            // Skip the pages already contained in the category
            pageIndex += Math.ceil(1.0f * list.size() / 20);
            hasMore = true;
        }
    }

    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * pageIndex advances only after a page is answered with code 200.
     */
    public Observable<ArrayList<Music>> loadMusic() {
        return ApiClient.getApiService(AppHolder.getAppContext())
                .getCategoryMusic(category.getCategoryId(), pageIndex, 20)
                .map(new Func1<MusicPageResponse, ArrayList<Music>>() {
                    @Override
                    public ArrayList<Music> call(MusicPageResponse musicResponse) {
                        // A null or non-200 reply maps to null and leaves pageIndex and hasMore
                        // unchanged.
                        if (musicResponse != null && musicResponse.getCode() == 200) {
                            pageIndex++;

                            // Only an empty page ends paging, so a short last page is followed by
                            // one more request that comes back empty.
                            hasMore = musicResponse.getData() != null && musicResponse.getData().size() > 0;
                            ArrayList<Music> list = category.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                                category.setList(list);
                            }
                            if (hasMore) {
                                list.addAll(musicResponse.getData());
                                // After the append, getMusicList() is emptied and the updated
                                // category is posted to bus subscribers.
                                category.getMusicList().clear();
                                AppEventBus.getInstance().post(category);
                            }
                            return musicResponse.getData();
                        }
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
