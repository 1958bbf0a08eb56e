/*
 * Binds one entry of a sectioned artist list, where each ArtistSection is either a header with a
 * text label or an artist row with a name and a cover image.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.databinding2.ColorRes;
import app.ui.binding.AbstractArtistHolderBinding;
import app.model.ArtistSection;
import app.util2.ImageOptions;
import app.util2.ScreenUtil;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;

public class OnlineArtistListHolder extends BaseQuickHolder<ArtistSection, AbstractArtistHolderBinding> {
    public OnlineArtistListHolder(AbstractArtistHolderBinding binding) {
        super(binding);
        // Only the horizontal padding changes, to 24dp on both sides; top and bottom keep the
        // layout's values.
        itemView.setPadding(ScreenUtil.dpToPx(24.0F), itemView.getPaddingTop(), ScreenUtil.dpToPx(24.0F), itemView.getPaddingBottom());
    }

    @Override
    public void setData(ArtistSection data) {
        super.setData(data);
        // Both branches set text size, color and cover visibility, because a recycled holder may
        // have shown the other kind of entry before.
        if (data.isHeader) {
            binding.titleText.setText(data.header);
            binding.coverIcon.setVisibility(View.GONE);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.titleText.setTextColor(ContextCompat.getColor(context, ColorRes.white_56p_color));
        } else {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.titleText.setTextColor(0xFFFFFFFF);
            binding.coverIcon.setVisibility(View.VISIBLE);
            // The artist is read from the section's t field after super.setData has run.
            binding.titleText.setText(this.data.t.getArtistName());
            Glide.with(binding.getRoot())
                    .load(this.data.t.getImageUrl())
                    .apply(ImageOptions.grayPlaceholder)
                    .into(binding.coverIcon);
        }
    }

}
