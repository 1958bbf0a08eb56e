/*
 * Base for the inner adapters that list one category's tracks; it keeps the category they were
 * built for, which subclasses read to put the category id into image transition names.
 */
package com.selvatra.sleep.music.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.List;

public abstract class BaseCategoryAdapter<VH extends BaseQuickHolder> extends BaseQuickAdapter<Music, VH> {

    public OnlineCategory category;

    public BaseCategoryAdapter(OnlineCategory category, List<Music> data) {
        super(data);
        this.category = category;
    }

    public OnlineCategory getCategory() {
        return category;
    }

}
