/*
 * Shared base for online list rows that carry a play icon. The bind methods first decide whether
 * the icon shows, then compare the playing list id stored in AppPrefs with the row's key or keys.
 * The icon is marked selected only when a key matches and the float window manager reports active.
 * Icon clicks are registered through addOnClickListener so the adapter's child-click listener
 * receives them.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.plus.player.banner.FloatWindowManager;
import app.util2.MusicUtils;
import app.util2.AppPrefs;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;

import java.util.ArrayList;

public abstract class BaseOnlinePlayHolder<D, V extends ViewDataBinding> extends BaseQuickHolder<D, V> {

    public BaseOnlinePlayHolder(V binding) {
        super(binding);
    }

    /**
     * The icon applies only when the second type holds exactly one playlist; a null type, a null
     * list or any other size hides the icon and clears its click listener.
     */
    public void bindSecondTypeCover(OnlineSecondType secondType, ImageView iconImage) {
        if (secondType != null &&
                secondType.getPlayListData() != null &&
                secondType.getPlayListData().size() == 1) {
            // Hidden whenever the system player is enabled, even for a matching single playlist.
            iconImage.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
            if (secondType.isCustom()) {
                setSelectedForList(iconImage, secondType.getPlayListData(), FloatWindowManager.getInstance().isActive());
                addOnClickListener(iconImage.getId());
            } else {
                setSelectedForList(iconImage, secondType.getPlayListData(), FloatWindowManager.getInstance().isActive());
                addOnClickListener(iconImage.getId());
            }
        } else {
            iconImage.setVisibility(View.GONE);
            iconImage.setOnClickListener(null);
        }
    }

    public void bindCoverUrl(String playListId, ImageView iconImage) {
        iconImage.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
        setSelectedForId(iconImage, playListId, FloatWindowManager.getInstance().isActive());
        addOnClickListener(iconImage.getId());
    }

    public void setSelectedForList(ImageView iconImage, ArrayList<PlayListData> data, boolean playing) {
        if (iconImage == null || data == null) {
            return;
        }
        iconImage.setEnabled(true);
        // Reset before the loop so a recycled view never keeps another row's selection; the first
        // matching key sets it to the playing flag and ends the loop.
        iconImage.setSelected(false);
        for (PlayListData networkPlayer : data) {
            if (TextUtils.equals(AppPrefs.getPlayingListId(), networkPlayer.getUniqueKey())) {
                iconImage.setSelected(playing);
                break;
            }
        }
    }

    public void setSelectedForId(ImageView iconImage, String uniqueKey, boolean playing) {
        if (iconImage == null) {
            return;
        }
        iconImage.setEnabled(true);
        iconImage.setSelected(false);
        if (TextUtils.equals(AppPrefs.getPlayingListId(), uniqueKey)) {
            iconImage.setSelected(playing);
        }
    }
}
