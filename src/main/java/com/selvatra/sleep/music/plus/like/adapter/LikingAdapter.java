/*
 * Shows liked tracks, creating a LikingMusicHolder per row and letting that holder bind the track
 * and paint its download state.
 */
package com.selvatra.sleep.music.plus.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LikingHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.like.holder.LikingMusicHolder;

public class LikingAdapter extends BaseQuickAdapter<Music, LikingMusicHolder> {

    public LikingAdapter(int show_all) {
        super(show_all);
    }

    @Override
    public void convert(LikingMusicHolder helper, Music item) {
        helper.setData(item);
    }

    /**
     * Returns false for a null list, a null track or a track that is absent; otherwise it removes
     * the first equal element. No notify call is made, so rows redraw only when the caller
     * notifies the adapter.
     */
    public boolean removeMusic(final Music music) {
        if (mData != null && music != null) {
            if (mData.contains(music)) {
                return mData.remove(music);
            }
        }
        return false;
    }

    @Override
    public LikingMusicHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new LikingMusicHolder(LikingHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
