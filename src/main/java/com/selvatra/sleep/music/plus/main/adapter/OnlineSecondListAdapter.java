/*
 * Binds OnlineSecondType items into OnlineSecondListHolder rows inflated from
 * AbstractArtistHolderBinding, with the holder's setData doing the drawing.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AbstractArtistHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.main.holder.OnlineSecondListHolder;

public class OnlineSecondListAdapter extends BaseQuickAdapter<OnlineSecondType, OnlineSecondListHolder> {

    public OnlineSecondListAdapter() {
        // Starts with no list; items are given later through the base adapter.
        super(null);
    }

    @Override
    public void convert(OnlineSecondListHolder holder, OnlineSecondType data) {
        holder.setData(data);
    }

    @Override
    public OnlineSecondListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OnlineSecondListHolder(AbstractArtistHolderBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false));
    }
}
