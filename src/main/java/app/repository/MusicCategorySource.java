package app.repository;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.music.model.OnlineCategoryResponse;

import java.util.List;

import p.e_2;

/**
 * buildCategoryItems returns the flat list an adapter shows. When ifAllAvailable is false, limited
 * music is dropped.
 */
public interface MusicCategorySource {

    e_2<OnlineCategoryResponse> loadCategories();

    /**
     * 填充音乐
     */
    List<MultiItemEntity> buildCategoryItems(OnlineCategoryResponse response, boolean ifAllAvailable);

}
