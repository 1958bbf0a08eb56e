/*
 * Shows daily songs in DailyItemHolder rows, with getItemCount capping the list at five rows. Each
 * bind hands the holder the whole backing list rather than one song, both in convert and again
 * after the base binding in onBindViewHolder. dailyListener is only stored and returned through
 * its getter; nothing in this adapter calls it.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DailyItemBinding;
import app.music.online.PlayListSource2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.main.holder.DailyItemHolder;

import java.util.List;

public class OnlineDailyItemAdapter extends BaseQuickAdapter<Music, DailyItemHolder> {

    public PlayListSource2 dailyListener;

    public OnlineDailyItemAdapter(List<Music> data) {
        super(data);
    }

    @Override public void convert(DailyItemHolder helper, Music item) {
        // The item argument is not used; the holder gets the full list.
        helper.setData(mData);
    }

    @Override public DailyItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new DailyItemHolder(
            DailyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override public void onBindViewHolder(DailyItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base binding, so the holder is given the full list on every bind.
        holder.setData(mData);
    }

    // 最多显示5条
    @Override public int getItemCount() {
        // E.g. 8 songs give 5 rows, 3 songs give 3, and a null list gives 0.
        if (mData != null) {
            if (mData.size() < 5){
                return mData.size();
            }
            return 5;
        }
        return 0;
    }

    public void setDailyListener(PlayListSource2 dailyListener) {
        this.dailyListener = dailyListener;
    }

    public PlayListSource2 getDailyListener() {
        return dailyListener;
    }
}
