package com.selvatra.sleep.music.play.adapter;

import android.content.Context;

import app.plus.state.PlayerState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.R;

import java.util.List;

/**
 * Rows of the sleep-timer picker. Each item holds whether it is the chosen row and its minutes,
 * -1 for the "off" row.
 */
public class TimerAdapter extends BaseQuickAdapter<PlayerState, BaseViewHolder> {

    public TimerAdapter(int layoutResId, List<PlayerState> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerState item) {
        Context context = helper.itemView.getContext();
        String title = item.getPosition() < 0
                ? context.getString(R.string.timer_off)
                : context.getString(R.string.timer_minutes, item.getPosition());
        helper.setText(R.id.timer_item_title, title);
        helper.setVisible(R.id.timer_item_check, item.getPlaying());
        helper.itemView.setSelected(item.getPlaying());
    }

    /**
     * Marks the row at index as the chosen one and every other row as not chosen.
     */
    public void setSelectedIndex(int index) {
        List<PlayerState> items = getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPlaying(i == index);
        }
        notifyDataSetChanged();
    }
}
