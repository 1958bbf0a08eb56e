/*
 * A PlayListAdapter variant with list type 2, where type 0 rows use the plain PlayListHolder
 * instead of SystemPlayListHolder; every other view type falls through to the parent.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.PlayListItemBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.main.holder.PlayListHolder;

public class PlayListSelectAdapter extends PlayListAdapter {

    @Override
    public BaseQuickHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PlayListHolder(PlayListItemBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false), getListType());
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public int getListType() {
        // A value other than 0 also keeps convert from adding expand clicks to controller rows.
        return 2;
    }
}
