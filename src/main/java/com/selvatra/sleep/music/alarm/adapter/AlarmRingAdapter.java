/*
 * Lists Ring items, each with a checkbox, and keeps one selected through the rings' checked flags.
 * Checking a ring, by its box or by tapping its row, marks it, unchecks the others and posts a
 * RingEvent. The helpers clear, read or restore that selection and redraw the list.
 */
package com.selvatra.sleep.music.alarm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.bus.AppEventBus;
import app.event.RingEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Ring;

import java.util.List;

public class AlarmRingAdapter extends BaseQuickAdapter<Ring, BaseViewHolder> {


    public AlarmRingAdapter(int layoutResId, List<Ring> data) {
        super(layoutResId, data);
    }


    public void clearSelection() {
        for (Ring ring : getData()) {
            ring.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, final Ring item) {
        helper.setText(R.id.alarm_music_item_title, item.getName());
        final CheckBox checkBox = helper.getView(R.id.alarm_music_item_cb);
        // Detaching first keeps setChecked during bind from firing the listener of the ring this
        // recycled row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking reacts; when a box is unchecked, nothing is posted and no flags
                // change.
                if (isChecked) {
                    item.setChecked(true);
                    selectRing(item);
                    RingEvent ringEvent = new RingEvent(item);
                    AppEventBus.getInstance().post(ringEvent);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isChecked())
                    checkBox.setChecked(true);
            }
        });

    }

    public final void selectRing(Ring selectedMusic) {
        for (Ring item : getData()) {
            item.setChecked(item.equals(selectedMusic));
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the first checked ring in list order, or null when none is checked.
     */
    public Ring getSelectedRing() {
        for (Ring item : getData()) {
            if (item.isChecked())
                return item;
        }
        return null;
    }

    /**
     * The argument is compared with each ring's URL. A null argument checks rings whose URL is
     * also null.
     */
    public void selectRingByName(String name) {
        for (Ring ring : getData()) {
            String url = ring.getUrl();
            ring.setChecked(TextUtils.equals(name, url));
        }
        notifyDataSetChanged();
    }
}
