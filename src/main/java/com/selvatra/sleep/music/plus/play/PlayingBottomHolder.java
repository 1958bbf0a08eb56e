/*
 * Shows a track title and, on the row that is playing, a frame-animation icon; the title's
 * selected state marks that row.
 */
package com.selvatra.sleep.music.plus.play;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.media.audio.app.sleep.R;
import app.ui.binding.PlayingBottomHolderBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class PlayingBottomHolder extends BaseQuickHolder<Music, PlayingBottomHolderBinding> {
    public PlayingBottomHolder(PlayingBottomHolderBinding binding) {
        super(binding);
    }

    @Override
    public void setData(Music music) {
        super.setData(music);
        binding.title.setText(music.getDisplayTitle());
        // Registers the play button as a child click target, so clicks on it reach the adapter's
        // child click listener.
        addOnClickListener(binding.playButton.getId());
    }

    public void setPlayingState(boolean isPlaying, boolean animate) {
        binding.title.setSelected(isPlaying);
        if (isPlaying) {
            // A fresh drawable is fetched on each bind; when animate is false it stays on its
            // first frame.
            AnimationDrawable drawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.app_plus_anim_playing);
            binding.coverImage.setImageDrawable(drawable);
            if (animate)
                drawable.start();
            binding.coverImage.setVisibility(View.VISIBLE);
        } else {
            // Other rows keep the icon's space but hide it.
            binding.coverImage.setVisibility(View.INVISIBLE);
        }
    }
}
