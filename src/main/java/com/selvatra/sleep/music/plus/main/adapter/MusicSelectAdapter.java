/*
 * Binds songs into MusicSelectHolder rows inflated from the play-music holder binding, with the
 * holder's setData doing all the drawing. The adapter is constructed with a null list, so songs
 * are supplied later through the base adapter's data setters.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.PlayMusicHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.main.holder.MusicSelectHolder;

public class MusicSelectAdapter extends BaseQuickAdapter<Music, MusicSelectHolder> {
    public MusicSelectAdapter() {
        super(null);
    }

    @Override public void convert(MusicSelectHolder helper, Music item) {
        helper.setData(item);
    }

    @Override public MusicSelectHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MusicSelectHolder(
            PlayMusicHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
