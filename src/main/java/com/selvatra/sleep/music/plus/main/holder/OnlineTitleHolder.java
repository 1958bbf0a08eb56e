/*
 * Binds the header row with two shortcut tiles, each made of an image and a text view. The first
 * tile logs an analytics event and opens the item's second type. The second tile opens the item's
 * first type. The listeners are set once in the constructor and read the current data when
 * clicked. Binds that carry payloads leave the views untouched.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import app.databinding2.DrawableIds2;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.ui.binding.AbstractOnlineTitleBinding;
import app.model.OnlineTypeItem;
import app.util2.Navigator;

import app.util.analytics.AnalyticsLogger;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;

import java.util.List;

public class OnlineTitleHolder extends BaseQuickHolder<OnlineTypeItem, AbstractOnlineTitleBinding> implements
        View.OnClickListener {

    public OnlineTitleHolder(AbstractOnlineTitleBinding binding) {
        super(binding);
        // The holder is itself the listener and is attached once here rather than on every bind,
        // since onClick reads whatever data is bound when the click happens.
        binding.ivOne.setOnClickListener(this);
        binding.tvOne.setOnClickListener(this);

        binding.ivTwo.setOnClickListener(this);
        binding.tvTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before the first bind are ignored.
        if (data == null) {
            return;
        }
        int id = v.getId();
        // The image and the text of each tile lead to the same destination.
        if (id == ResourceIds.iv_two || id == ResourceIds.tv_two) {
            Navigator.openOnlineFirstType(context, data.getFirstType());
        } else if (id == ResourceIds.iv_one || id == ResourceIds.tv_one) {
            AnalyticsLogger.logEvent(context, "首页定制歌单");
            Navigator.openOnlineTypeContent(context, data.getSecondType());
        }
    }

    @Override
    public void bind(OnlineTypeItem item, List<Object> payloads) {
        super.bind(item, payloads);
        // Only a full bind with an empty payload list reloads the tiles.
        if (payloads.isEmpty()) {
            setData(item);
        }
    }

    @Override
    public void setData(OnlineTypeItem item) {
        super.setData(item);
        // Both tiles load bundled drawables with DiskCacheStrategy.NONE, so Glide writes no disk
        // cache entries for them.
        Glide.with(binding.ivOne)
                .load(DrawableIds2.app_plus_img_custom_mix)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivOne);

        Glide.with(binding.ivTwo)
                .load(DrawableIds2.app_plus_img_chats)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivTwo);

        binding.tvOne.setText(StringRes.app_plus_customized_music_playlist_des);
        // The second tile's label comes from the item's first type, while the first tile always
        // uses a fixed string resource.
        binding.tvTwo.setText(item.getFirstType().getTitle());
    }
}
