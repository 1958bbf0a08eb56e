/*
 * Lists alarm music as expandable category headers (type 1, ExpandableMusicItem) with music rows
 * (type 0). Selection lives in each Music's checked flag. Choosing a row checks it, unchecks every
 * other Music in the data and posts a MusicEvent. The helper methods clear, read or set that
 * selection and redraw the whole list.
 */
package com.selvatra.sleep.music.alarm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.bus.AppEventBus;
import app.event.MusicEvent;
import app.music.model.ExpandableMusicItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Music;

import java.util.List;

public class AlarmMusicAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public AlarmMusicAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert dispatches on these same values 0 and 1 and binds nothing for any other item
        // type.
        addItemType(0, R.layout.alarm_music_item);
        addItemType(1, R.layout.alarm_category_item);
    }


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            bindMusic(helper, item);
        } else if (item.getItemType() == 1) {
            bindCategory(helper, item);
        }
    }

    public final void bindCategory(final BaseViewHolder holder, MultiItemEntity item) {
        final ExpandableMusicItem category = (ExpandableMusicItem) item;
        holder.setText(R.id.category_item_title, category.getTitle());

        ImageView arrow = holder.getView(R.id.category_item_arrow);

        arrow.setRotation(category.isExpanded() ? 90 : 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, because expanding or
                // collapsing earlier headers shifts the rows after them.
                int pos = holder.getAdapterPosition();
                if (category.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });

    }

    public final void bindMusic(BaseViewHolder helper, MultiItemEntity item) {
        final Music music = (Music) item;
        helper.setText(R.id.alarm_music_item_title, music.getTitle());
        final CheckBox checkBox = helper.getView(R.id.alarm_music_item_cb);
        // The listener is detached before setChecked, so binding a recycled row does not fire the
        // listener of the music it showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(music.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                music.setChecked(true);
                selectMusic(music);
                MusicEvent ringEvent = new MusicEvent(music);
                AppEventBus.getInstance().post(ringEvent);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row checks an unchecked box, which runs the listener above; tapping
                // an already checked row does nothing.
                if (!music.isChecked())
                    checkBox.setChecked(true);

            }
        });
    }

    /**
     * Uses equals, so every Music equal to the chosen one stays checked and all others are
     * cleared.
     */
    public final void selectMusic(Music selectedMusic) {
        for (MultiItemEntity item : getData()) {
            if (item instanceof Music) {
                Music music = (Music) item;
                music.setChecked(music.equals(selectedMusic));
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (MultiItemEntity item : getData()) {
            if (item instanceof Music) {
                Music music = (Music) item;
                music.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first checked Music in list order, or null when none is checked.
     */
    public Music getSelectedMusic() {
        for (MultiItemEntity item : getData()) {
            if (item instanceof Music) {
                Music music = (Music) item;
                if (music.isChecked())
                    return music;
            }
        }
        return null;
    }

    /**
     * Compares the key with each music URL. A null key checks any music whose URL is also null,
     * because TextUtils.equals treats two nulls as equal.
     */
    public void selectMusicByKey(String key) {
        for (MultiItemEntity item : getData()) {
            if (item instanceof Music) {
                Music music = (Music) item;
                String url = music.getMusicUrl();
                music.setChecked(TextUtils.equals(key, url));
            }
        }
        notifyDataSetChanged();
    }
}
