/*
 * Shows one track in the play list: a title, a rounded cover image and a play icon whose state
 * follows the shared player, with payload binds refreshing only that icon.
 */
package com.selvatra.sleep.music.main;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.databinding.PlayListHolderBinding;
import app.util3.AppSettings;
import app.util3.PlaceholderOptions;
import app.util3.ScreenUtils;

import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.service.PlayService;

import java.util.List;

public class PlayListHolder extends BaseQuickHolder<Music, PlayListHolderBinding> {

    public PlayListHolder(PlayListHolderBinding binding) {
        super(binding);
        // Taps on the play icon go to the adapter's item child click listener.
        addOnClickListener(binding.iconView.getId());
    }

    public final void updatePlayState(Music item) {
        // Level 1 of the icon's drawable marks an available track, level 0 one that is not.
        binding.iconView.setImageLevel(item.isAvailable() ? 1 : 0);
        // Only the track whose id equals the primary key can show as selected, and only while the
        // play service is playing.
        if (TextUtils.equals(AppSettings.getPrimaryKey(), item.getId())) {
            binding.iconView.setSelected(PlayService.isServicePlaying());
        } else {
            binding.iconView.setSelected(false);
        }
    }

    @Override
    public void bind(Music item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updatePlayState(item);
        }
    }

    @Override
    public void bind(Music item) {
        super.bind(item);
        updatePlayState(item);
        binding.titleView.setText(this.item.getTitle());
        // Covers are cropped to fill the view and rounded to 8 dp corners, using the 168x168
        // placeholder options while loading.
        Glide.with(binding.getRoot())
                .load(this.item.getThumbUrl())
                .apply(PlaceholderOptions.placeholder168x168Options)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F))))
                .into(binding.roundImage);
    }

}
