/*
 * Binds a row in the play-list management list: its cover, its name, a sort handle and a selection
 * checkbox. As a LoadStateListener, onRetry tints the row's background and onLoadMore resets it to
 * color 0. getSelectorView exposes the sort button to callers.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.graphics.Color;
import android.view.View;

import app.ui.binding.PlayListManagerItemBinding;
import app.ui.list.LoadStateListener;
import app.util2.ImageOptions;

import com.bumptech.glide.Glide;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.IPlayList;

public class PlayListManagerHolder extends BaseQuickHolder<IPlayList, PlayListManagerItemBinding> implements LoadStateListener {

    public PlayListManagerHolder(PlayListManagerItemBinding binding) {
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
    public void setData(IPlayList data) {
        super.setData(data);
        // A null cover URL skips the Glide load entirely.
        String coverUrl = this.data.getCoverUrl();
        if (coverUrl != null) {
            Glide.with(itemView)
                    .load(coverUrl)
                    .apply(ImageOptions.mediumPlaceholder)
                    .into(binding.coverImage);
        }
        binding.titleText.setText(data.getName());
        binding.artistText.setVisibility(View.GONE);

        binding.sortButton.setVisibility(View.VISIBLE);
        // Registers the sort button so that its taps reach the adapter's child-click handling.
        addOnClickListener(binding.sortButton.getId());

        // The checkbox mirrors the item's selected flag on every bind.
        binding.selectCheckBox.setChecked(data.isSelected());
    }

    @Override
    public void onLoadMore() {
        // Color 0 has zero alpha, so the row background becomes fully transparent.
        itemView.setBackgroundColor(0);
    }
}
