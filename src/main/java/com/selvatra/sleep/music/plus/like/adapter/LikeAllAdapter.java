/*
 * Lists Music rows for a select-all view. Each LikeAllHolder is built from an inflated
 * PlayMusicHolderBinding instead of a layout id, and convert lets the holder fill itself in
 * setData.
 */
package com.selvatra.sleep.music.plus.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.PlayMusicHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.like.holder.LikeAllHolder;

public class LikeAllAdapter extends BaseQuickAdapter<Music, LikeAllHolder> {
    public LikeAllAdapter() {
        // The null goes to BaseQuickAdapter's list constructor, because null cannot be an int.
        super(null);
    }

    @Override
    public void convert(LikeAllHolder helper, Music item) {
        helper.setData(item);
    }

    @Override
    public LikeAllHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new LikeAllHolder(PlayMusicHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
