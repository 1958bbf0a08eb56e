/*
 * Concrete like-manager list for Music. Each row is a LikeMusicManagerHolder built from an
 * inflated PlayMusicHolderBinding, and convert hands the item to the holder's setData.
 */
package com.selvatra.sleep.music.plus.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.PlayMusicHolderBinding;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.like.holder.LikeMusicManagerHolder;

public class LikeMusicManagerAdapter extends LikeManagerAdapter<Music, LikeMusicManagerHolder> {
    public LikeMusicManagerAdapter() {
        // Starts with no list. The null selects BaseQuickAdapter's list constructor.
        super(null);
    }

    @Override
    public void convert(LikeMusicManagerHolder helper, Music item) {
        helper.setData(item);
    }

    @Override
    public LikeMusicManagerHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new LikeMusicManagerHolder(PlayMusicHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
