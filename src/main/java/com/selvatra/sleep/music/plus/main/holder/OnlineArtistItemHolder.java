/*
 * Binds one online artist row: the avatar loaded through Glide, the artist name, and a "more"
 * button whose selected state marks the artist list now playing in the floating window. A full
 * bind draws everything through setData. A bind that carries payloads only recomputes the play
 * state, so the adapter can refresh play markers without reloading images.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import app.ui.binding.ArtistItemBinding;
import app.plus.player.banner.FloatWindowManager;
import app.util2.AppPrefs;
import app.util2.ImageOptions;
import app.util2.MusicUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.OnlineArtist;

import java.util.List;

public class OnlineArtistItemHolder extends BaseQuickHolder<OnlineArtist, ArtistItemBinding> {

    public OnlineArtistItemHolder(ArtistItemBinding binding) {
        super(binding);
    }

    public final void refreshPlayState() {
        // The button is hidden entirely while the system player is enabled, and visible otherwise.
        binding.artistMore.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
        boolean isMe = TextUtils.equals(AppPrefs.getPlayingListId(), data.getUniqueKey());
        // Selected only when the stored playing-list id equals this artist's unique key and the
        // floating window is active, so either check failing clears the highlight.
        binding.artistMore.setSelected(isMe && FloatWindowManager.getInstance().isActive());
        // Registers the button with the base holder, so taps reach the adapter's item-child click
        // listener rather than a listener set here.
        addOnClickListener(binding.artistMore.getId());
    }

    @Override
    public void bind(OnlineArtist data, List<Object> payloads) {
        super.bind(data, payloads);
        // An empty payload list means a full rebind; any payload means only the playing state may
        // have changed.
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            refreshPlayState();
        }
    }

    @Override
    public void setData(OnlineArtist data) {
        super.setData(data);
        refreshPlayState();

        Glide.with(binding.getRoot().getContext())
                .load(data.getImageUrl())
                .apply(ImageOptions.smallPlaceholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean first) {
                        // Setting color 0 (transparent) is posted so it runs after this callback,
                        // removing the background color behind the avatar once an image has
                        // loaded; a failed load leaves it in place.
                        binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                binding.artistAvatar.setBackgroundColor(0);
                            }
                        });
                        return false;
                    }
                })
                .into(binding.artistAvatar);
        binding.artistName.setText(data.getArtistName());
    }
}
