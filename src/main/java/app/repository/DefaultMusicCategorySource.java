/*
 * Fetches online categories through ApiClient and turns them into items for a multi-type list. The
 * first category's music goes into the list directly. Every later category becomes an
 * ExpandableMusicItem header that holds its music as sub-items. With ifAllAvailable false, each
 * category's music is first passed through filterAvailableMusic.
 */
package app.repository;

import app.music.model.ExpandableMusicItem;
import app.music.model.OnlineCategoryResponse;
import app.network3.ApiClient;
import app.util3.AppHolder;
import app.util3.CollectionUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DefaultMusicCategorySource implements MusicCategorySource {

    public DefaultMusicCategorySource() {
    }

    @Override
    public Observable<OnlineCategoryResponse> loadCategories() {
        return ApiClient.getApiService(AppHolder.getAppContext()).getOnlineCategories(20);
    }

    @Override
    public List<MultiItemEntity> buildCategoryItems(OnlineCategoryResponse response, boolean ifAllAvailable) {
        List<OnlineCategory> categoryList = response.getData();
        // Returns null, not an empty list, when the response has no categories.
        if (CollectionUtils.isEmpty(categoryList)) {
            return null;
        }

        List<MultiItemEntity> items = new ArrayList<>();

        for (int i = 0; i < categoryList.size(); i++) {
            OnlineCategory category = categoryList.get(i);
            // Null categories are skipped, but the check below goes by index, so for [null, A, B]
            // nothing is added flat and A and B both become headers.
            if (category == null) {
                continue;
            }

            //第一个分类的音乐不分组，直接加入列表
            if (i == 0) {
                if (ifAllAvailable) {
                    items.addAll(category.getList());
                } else {
                    items.addAll(filterAvailableMusic(category));
                }
                continue;
            }

            ExpandableMusicItem item = new ExpandableMusicItem(category.getTitle());
            items.add(item);

            if (ifAllAvailable) {
                item.setSubItems(category.getList());
            } else {
                item.setSubItems(filterAvailableMusic(category));
            }
        }
        return items;
    }

    //获取未被限制使用的音乐
    public final List<Music> filterAvailableMusic(OnlineCategory category) {
        // Keeps only the music whose isAvailable() returns false, in the original order; for
        // example, from three songs where only the second reports false, a one-song list results.
        List<Music> list = category.getList();
        List<Music> filterList = new ArrayList<>();
        for (Music music : list) {
            if (!music.isAvailable()) {
                filterList.add(music);
            }
        }
        return filterList;
    }
}
