/*
 * Binds a track row in the play-music management list: a sort handle, the title and artist of the
 * track, and a selection checkbox. As a LoadStateListener, onRetry tints the row's background and
 * onLoadMore makes it transparent.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.graphics.Color;
import android.view.View;

import app.ui.binding.PlayMusicHolderBinding;
import app.ui.list.LoadStateListener;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;

public class PlayMusicManagerHolder extends BaseQuickHolder<PlayMusicTable, PlayMusicHolderBinding> implements LoadStateListener {

    public PlayMusicManagerHolder(PlayMusicHolderBinding binding) {
        super(binding);
    }

    @Override
    public void onRetry() {
        itemView.setBackgroundColor(Color.parseColor("#33ffffff"));
    }

    public View getSelectorView() {
        return binding.sortButton;
    }

    @Override
    public void setData(PlayMusicTable playMusicTable) {
        super.setData(playMusicTable);
        binding.sortButton.setVisibility(View.VISIBLE);
        Music music = playMusicTable.getMusic();
        // When the table row has no music, the title and artist keep whatever text they already
        // had.
        if (music != null) {
            binding.title.setText(music.getDisplayTitle());
            binding.artist.setText(music.getArtistOrUnknown());
        }
        // The checkbox reflects the table row's selected flag.
        binding.selectBox.setChecked(playMusicTable.isSelected());
    }

    @Override
    public void onLoadMore() {
        itemView.setBackgroundColor(0);
    }
}
