/*
 * Strip item for one track: a fixed-width cell with a title, a rounded cover and a play button
 * whose look follows the shared play state, redone alone on payload binds.
 */
package com.selvatra.sleep.music.main;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.databinding.HolderStyleThreeItemBinding;
import app.util3.AppSettings;
import app.util3.PlaceholderOptions;
import app.util3.ScreenUtils;

import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.service.PlayService;

import java.util.List;

public class StyleThreeItemHolder extends BaseQuickHolder<Music, HolderStyleThreeItemBinding> {

    public StyleThreeItemHolder(HolderStyleThreeItemBinding binding) {
        super(binding);
        // Width is two sevenths of the screen less 8 dp, multiplied before dividing to keep
        // integer precision. If dpToPx(8) gives 24 on a 1080 px screen, (1080 - 24) * 2 / 7 = 301
        // px, so about three and a half items show. Layout params exist here because the adapter
        // inflates the binding against its parent.
        itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(8.0F)) * 2 / 7;
        // Play button taps become item child clicks, which StyleThreeHolder forwards to the outer
        // adapter.
        addOnClickListener(binding.playPauseButton.getId());
    }

    public final void updatePlayState(Music item) {
        binding.playPauseButton.setImageLevel(item.isAvailable() ? 1 : 0);
        // Selected only for the primary-key track while the service plays; recycled cells are
        // reset to unselected otherwise.
        if (TextUtils.equals(AppSettings.getPrimaryKey(), item.getId())) {
            binding.playPauseButton.setSelected(PlayService.isServicePlaying());
        } else {
            binding.playPauseButton.setSelected(false);
        }
    }

    @Override
    public void bind(Music item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updatePlayState(this.item);
        }
    }

    @Override
    public void bind(Music item) {
        super.bind(item);
        updatePlayState(this.item);
        binding.titleText.setText(item.getTitle());
        Glide.with(binding.getRoot().getContext())
                .load(item.getThumbUrl())
                .apply(PlaceholderOptions.placeholder264x264Options)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F))))
                .into(binding.coverImage);
    }

}
