/*
 * Drives a multi-type playlist screen in which each item's getItemType picks a holder: system,
 * local, divider, add-new, YouTube import, online, controller, or the default PlayListHolder.
 * getListType is a hook that subclasses override; it is passed into most holders and decides
 * whether controller rows expand and collapse. updateSelection marks the playing list with payload
 * 0, while updatePlayList and refreshLocalPlayList redraw a row with payload 1. Every partial
 * redraw goes through onBindViewHolder to the holder's bind, and holders tell the payloads apart.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.AppPrefs;
import app.model.ExpandableGroup;
import app.ui.binding.AddPlaylistItemBinding;
import app.ui.binding.BaseYoutubeImportBinding;
import app.ui.binding.DividingLineHolderBinding;
import app.ui.binding.PlayListItemBinding;
import app.ui.binding.PlaylistControllerBaseBinding;
import app.ui.binding.PlaylistItemBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.main.holder.ControllerHolder;
import com.selvatra.sleep.music.plus.main.holder.DividingLineHolder;
import com.selvatra.sleep.music.plus.main.holder.LocalPlayListHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlinePlayListHolder;
import com.selvatra.sleep.music.plus.main.holder.PlayListAddNewHolder;
import com.selvatra.sleep.music.plus.main.holder.PlayListHolder;
import com.selvatra.sleep.music.plus.main.holder.SystemPlayListHolder;
import com.selvatra.sleep.music.plus.main.holder.YoutubeImportHolder;

import java.util.List;

public class PlayListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseQuickHolder> {

    /**
     * Index of the row last marked as playing, or -1; updateSelection redraws it before choosing a
     * new one.
     */
    public int selectedPosition = -1;

    public PlayListAdapter() {
        super(null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the loops below that use getItemCount run zero times.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public void onBindViewHolder(BaseQuickHolder holder, int position, List<Object> payloads) {
        // The base binding runs for every bind; after it, a full bind calls setData and a partial
        // bind passes the payloads to bind.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            holder.setData(mData.get(position));
        } else {
            holder.bind(mData.get(position), payloads);
        }
    }

    @Override
    public BaseQuickHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from the item's getItemType; any value not listed, such as 1, falls
        // back to PlayListHolder.
        switch (viewType) {
            case 0:
                return new SystemPlayListHolder(PlaylistItemBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false), getListType());
            case -4:
                return new LocalPlayListHolder(PlaylistItemBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false), getListType());
            case -5:
                return new DividingLineHolder(DividingLineHolderBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false));
            case -1:
                return new PlayListAddNewHolder(AddPlaylistItemBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false), getListType());
            case -3:
                return new YoutubeImportHolder(BaseYoutubeImportBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false));
            case 2:
                return new OnlinePlayListHolder(PlayListItemBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false));
            case -2:
                return new ControllerHolder(PlaylistControllerBaseBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false), getListType());
            default:
                return new PlayListHolder(PlayListItemBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false), getListType());
        }
    }

    @Override
    public void convert(BaseQuickHolder holder, MultiItemEntity data) {
        holder.setData(data);
        // Only controller rows (type -2) get a click handler.
        if (holder.getItemViewType() != -2) {
            return;
        }
        // Only list type 0 lets controller rows expand; subclasses that return 1 or 2 leave the
        // rows without this handler.
        if (getListType() != 0) {
            return;
        }
        // The cast needs every type -2 item to be an ExpandableGroup.
        ExpandableGroup item = (ExpandableGroup) data;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, because expanding or
                // collapsing inserts or removes rows and shifts later positions; the range check
                // also rejects -1 for a detached holder.
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < mData.size()) {
                    if (item.isExpanded()) {
                        collapse(position);
                    } else {
                        expand(position);
                    }
                }
            }
        });
    }

    /**
     * Returns 0 here; subclasses return other values to change the holders and turn off expand
     * clicks.
     */
    public int getListType() {
        return 0;
    }

    /**
     * For example, if row 3 was marked and the playing id matches row 5, row 3 and then row 5 are
     * redrawn with payload 0, and selectedPosition becomes 5.
     */
    public void updateSelection() {
        try {
            if (mData != null && mData.size() > 0) {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition, 0);
                }
                String uniqueKey = AppPrefs.getPlayingListId();
                for (int i = 0; i < getItemCount(); i++) {
                    MultiItemEntity entity = mData.get(i);
                    int itemType = entity.getItemType();
                    // The local playlist row has no per-item key, so it is matched by the fixed id
                    // stored for local playback.
                    if (itemType == -4
                            && TextUtils.equals(uniqueKey, "LOCAL_PLAY_LIST_ID")) {
                        selectedPosition = i;
                        notifyItemChanged(i, 0);
                        return;
                    }
                    String uniqueKey2 = null;
                    // Items that are not IPlayList are compared with a null key.
                    if (entity instanceof IPlayList) {
                        uniqueKey2 = ((IPlayList) entity).getUniqueKey();
                    }
                    if (TextUtils.equals(uniqueKey, uniqueKey2)) {
                        selectedPosition = i;
                        notifyItemChanged(i, 0);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Empties the played-music tables of the first RECENT_PLAY playlist and redraws that row with
     * payload 0; other rows are left as they are.
     */
    public void clearRecentPlay() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                MultiItemEntity o = mData.get(i);
                if (o instanceof PlayList) {
                    PlayList playList = (PlayList) o;
                    LocalPlayListType type = playList.getPlayListType();
                    if (type != null && type == LocalPlayListType.RECENT_PLAY) {
                        playList.clearPlayMusicTables();
                        notifyItemChanged(i, 0);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finds the row with the same playlist id, copies the new cover path, drops its cached musics
     * and tables so they are reloaded, and redraws it with payload 1.
     */
    public void updatePlayList(PlayList playList) {
        if (playList == null) {
            return;
        }
        try {
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < getItemCount(); i++) {
                    MultiItemEntity data = mData.get(i);
                    if (data instanceof PlayList) {
                        PlayList list = (PlayList) data;
                        Long id = list.getPlayListId();
                        Long requestId = playList.getPlayListId();
                        if (id.equals(requestId)) {
                            list.setCoverPath(playList.getCoverPath());
                            list.clearMusics();
                            list.clearPlayMusicTables();
                            notifyItemChanged(i, 1);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Redraws only the first local playlist row (type -4) with payload 1.
     */
    public void refreshLocalPlayList() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                int itemViewType = mData.get(i).getItemType();
                if (itemViewType == -4) {
                    notifyItemChanged(i, 1);
                    return;
                }
            }
        }
    }
}
