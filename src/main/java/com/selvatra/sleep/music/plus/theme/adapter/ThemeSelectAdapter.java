package com.selvatra.sleep.music.plus.theme.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.model.ThemeEntry;
import app.util2.AppPrefs;
import app.util2.ImageOptions;

/**
 * The theme picker's row of backgrounds: each shows its image, and the one in use carries the
 * selected mark; a theme without an image is the default background.
 */
public class ThemeSelectAdapter extends BaseQuickAdapter<ThemeEntry, BaseViewHolder> {

    public ThemeSelectAdapter(List<ThemeEntry> data) {
        super(LayoutRes.app_plus_theme_holder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeEntry item) {
        ImageView cover = helper.getView(ResourceIds.iv_cover);
        Glide.with(cover).load(item.getUrl()).apply(ImageOptions.mediumPlaceholder).into(cover);
        boolean selected = TextUtils.equals(item.getUrl(), AppPrefs.getCurrentThemeUrl());
        helper.getView(ResourceIds.iv_select_flag).setVisibility(selected ? View.VISIBLE : View.GONE);
        helper.getView(ResourceIds.iv_default_flag).setVisibility(TextUtils.isEmpty(item.getUrl()) ? View.VISIBLE : View.GONE);
    }
}
