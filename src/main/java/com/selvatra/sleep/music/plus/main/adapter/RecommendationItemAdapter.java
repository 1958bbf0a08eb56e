/*
 * Shows recommended PlayListData items in RecommendationItemHolder rows. A full bind goes through
 * the base adapter to convert and setData, and a bind with payloads goes straight to the holder's
 * bind. Both paths act only when the holder is a BaseQuickHolder.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ChatsItemBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.holder.RecommendationItemHolder;

import java.util.List;

public class RecommendationItemAdapter extends BaseQuickAdapter<PlayListData, BaseViewHolder> {

    public RecommendationItemAdapter(List<PlayListData> list) {
        super(list);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, PlayListData playListData) {
        // The holder is typed as BaseViewHolder, so data is passed only when it is a
        // BaseQuickHolder; any other holder is left unbound.
        if (viewHolder instanceof BaseQuickHolder) {
            ((BaseQuickHolder) viewHolder).setData(playListData);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new RecommendationItemHolder(ChatsItemBaseBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the base adapter does a full bind through convert; with payloads only
        // the holder's bind runs, for a partial update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof BaseQuickHolder) {
                ((BaseQuickHolder) holder).bind(mData.get(position), payloads);
            }
        }
    }
}
