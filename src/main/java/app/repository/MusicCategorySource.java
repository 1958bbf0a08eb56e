/*
 * Declares loading of online music categories and turning a response into multi-type list items.
 */
package app.repository;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.music.model.OnlineCategoryResponse;

import java.util.List;

import rx.Observable;

public interface MusicCategorySource {

    Observable<OnlineCategoryResponse> loadCategories();

    /**
     * 填充音乐
     */
    List<MultiItemEntity> buildCategoryItems(OnlineCategoryResponse response, boolean ifAllAvailable);

}
