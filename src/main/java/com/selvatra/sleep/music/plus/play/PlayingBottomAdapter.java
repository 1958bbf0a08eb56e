/*
 * Binds Music rows and marks the row at playingPosition as playing, counting positions after
 * header rows. setPlayingPosition only stores the values, so rows redraw only when the list is
 * refreshed.
 */
package com.selvatra.sleep.music.plus.play;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.binding.PlayingBottomHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class PlayingBottomAdapter extends BaseQuickAdapter<Music, PlayingBottomHolder> {
    public boolean animate;
    public int playingPosition;

    public PlayingBottomAdapter() {
        super(null);
    }

    public void setPlayingPosition(int playingPosition, boolean animate) {
        this.playingPosition = playingPosition;
        this.animate = animate;
    }

    @Override
    public void convert(@NonNull PlayingBottomHolder holder, Music music) {
        holder.setData(music);
        // Header rows are subtracted first. Example: with one header, adapter position 3 matches
        // playingPosition 2.
        boolean isPlaying = holder.getAdapterPosition() - getHeaderLayoutCount() == playingPosition;
        holder.setPlayingState(isPlaying, animate);
    }


    @NonNull
    @Override
    public PlayingBottomHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PlayingBottomHolder(
                PlayingBottomHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

}
