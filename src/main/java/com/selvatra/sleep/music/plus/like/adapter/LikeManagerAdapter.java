/*
 * Base for the like-manager lists. It only narrows items to Downloadable and holders to
 * LikeManagerHolder, and it passes the data list straight to BaseQuickAdapter.
 */
package com.selvatra.sleep.music.plus.like.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.Downloadable;
import com.selvatra.sleep.music.plus.like.holder.LikeManagerHolder;

import java.util.List;

public abstract class LikeManagerAdapter<T extends Downloadable, K extends LikeManagerHolder> extends BaseQuickAdapter<T, K> {
    public LikeManagerAdapter(List<T> data) {
        super(data);
    }
}
