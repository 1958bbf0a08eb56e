/*
 * Shows online artists in OnlineArtistItemHolder rows, with the holder drawing each artist through
 * setData. onBindViewHolder first runs the base binding. With no payloads it then sets the data
 * again; with payloads it passes them to the holder's bind for a partial update.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ArtistItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.OnlineArtist;
import com.selvatra.sleep.music.plus.main.holder.OnlineArtistItemHolder;

import java.util.List;

public class OnlineArtistAdapter extends BaseQuickAdapter<OnlineArtist, OnlineArtistItemHolder> {

    public OnlineArtistAdapter(List<OnlineArtist> data) {
        super(data);
    }

    @Override
    public OnlineArtistItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row does not take its layout params from the
        // RecyclerView's parent view.
        return new OnlineArtistItemHolder(ArtistItemBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override public void convert(OnlineArtistItemHolder helper, OnlineArtist item) {
        helper.setData(item);
    }

    @Override public void onBindViewHolder(OnlineArtistItemHolder holder, int position, List<Object> payloads) {
        // The base binding runs for every bind, with or without payloads.
        super.onBindViewHolder(holder, position, payloads);
        // 部分刷新处理
        if (payloads.isEmpty()) {
            holder.setData(mData.get(position));
        } else {
            holder.bind(mData.get(position), payloads);
        }
    }
}
