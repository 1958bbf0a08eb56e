/*
 * Lists artist sections in OnlineArtistListHolder rows inflated from the artist holder binding,
 * and lets callers find a section's row by its header text. The adapter is constructed with a null
 * list, and indexOfHeader scans whatever the backing list holds at the time of the call.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AbstractArtistHolderBinding;
import app.model.ArtistSection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.main.holder.OnlineArtistListHolder;

public class OnlineArtistListAdapter extends BaseQuickAdapter<ArtistSection, OnlineArtistListHolder> {
    public OnlineArtistListAdapter() {
        super(null);
    }

    @Override
    public OnlineArtistListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OnlineArtistListHolder(
            AbstractArtistHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override public void convert(OnlineArtistListHolder helper, ArtistSection item) {
        helper.setData(item);
    }

    /**
     * 根据header获取对应列表的索引，找不到返回-1
     */
    public int indexOfHeader(String header) {
        // A linear scan where the first match wins, so duplicate headers return the earliest
        // index; TextUtils.equals treats two nulls as equal, so a null header matches the first
        // section with no header.
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(header, mData.get(i).header)) return i;
        }
        return -1;
    }
}
