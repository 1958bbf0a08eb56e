/*
 * Shows a list of songs in a quick adapter, lets the user play the whole list or one song, and
 * gives each row a popup menu to queue a song next, add it to a play list, share, or delete it
 * after a confirm dialog. Subclasses supply the list's identity (getListType), loading
 * (reloadItems) and deletion (deleteMusic). Playback callbacks from the bound service redraw the
 * rows and sync the play-all toggle. Tagged bus events reload the list at once when the page is
 * visible, or set pendingRefresh so onStart or a visibility change reloads it later.
 */
package app.plus.playlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bus.AppEventBus;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.audio.model.AlbumModel;
import app.plus.ui.dialog.BaseServiceFragment;
import app.plus.ui.dialog.ToolbarFragment;
import app.ui.binding.AbstractPlaylistBinding;
import app.event2.TaggedEvent;
import app.model2.SongMenuAction;
import app.plus.player.banner.FloatWindowManager;
import app.ui.dialog.PopupMenuHelper;
import app.util2.AppPrefs;
import app.util2.Navigator;
import app.util2.PlayDialogs;
import app.util3.ShareHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.like.adapter.LikeMusicAdapter;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import java.util.List;

/**
 * 显示音乐列表的Fragment
 */
public abstract class MusicListFragment extends BaseServiceFragment<AbstractPlaylistBinding> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Created in initData; onPlayListChanged and onItemClick use it without a null check, so they
     * rely on initData having run first.
     */
    public BaseQuickAdapter<Music, BaseViewHolder> adapter;

    /**
     * Set by onEvent when an update arrives while the page is hidden; onStart and
     * setUserVisibleHint read it to decide whether to reload.
     */
    public boolean pendingRefresh = false;
    /**
     * Unsubscribed in onDestroy when non-null.
     */
    public rx.Subscription disposable;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_liked_music;
    }

    @Override
    public void initData() {
        adapter = new LikeMusicAdapter(LayoutRes.app_plus_like_music_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The header starts with a count of 0; the value is boxed explicitly as the format
        // argument.
        binding.countText.setText(getString(StringRes.app_plus_play_list_play_all, (Integer) 0));

        // Play-all starts disabled here.
        binding.playAllIcon.setEnabled(false);
        binding.playAllIcon.setOnClickListener(this);
        binding.managerIcon.setOnClickListener(this);

        binding.emptyLayout.setOnClickListener(this);
        binding.scanIcon.setOnClickListener(this);

        // Runs last so the layout manager and all click listeners are in place before the subclass
        // fills the adapter.
        reloadItems();
    }

    @Override
    public void onPlayServiceConnected() {
        // The service may connect before the view binding exists, so the refresh is skipped until
        // there is a view to update.
        if(binding != null) {
            updatePlayListState(playService.getCurrentMusic());
        }
    }

    @Override
    public void onPlay() {
        if(playService != null) {
            updatePlayListState(playService.getCurrentMusic());
        }
    }

    @Override
    public void onStopped() {
        if(playService != null) {
            updatePlayListState(playService.getCurrentMusic());
        }
    }

    /**
     * Does nothing when there is no service or no current song; otherwise redraws every row so the
     * playing marker can move, then syncs the play-all toggle with FloatWindowManager's active
     * flag.
     */
    public final void updatePlayListState(Music music) {
        if(playService == null || music == null) {
            return;
        }
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setPlayAllSelected(FloatWindowManager.getInstance().isActive());
    }

    public final void setPlayAllSelected(boolean selected) {
        // The toggle shows as selected only for the list recorded as playing: if getListType and
        // the saved playing id are the same string and playback is active, it is selected; any
        // other list is forced to unselected. TextUtils.equals also counts two nulls as equal.
        if(TextUtils.equals(getListType(), AppPrefs.getPlayingListId())) {
            binding.playAllIcon.setSelected(selected);
        } else {
            binding.playAllIcon.setSelected(false);
        }
    }

    @Override
    public void onPlayListChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // On the list that is already playing, play-all acts as a pause/resume toggle based on the
        // active flag and returns without replacing the queue.
        if (id == ResourceIds.iv_play_all) {
            if(TextUtils.equals(getListType(), AppPrefs.getPlayingListId())) {
                if(FloatWindowManager.getInstance().isActive()) {
                    playService.pausePlayback();
                } else {
                    playService.resume();
                }
                return;
            }
            // Any other list replaces the service's play list with this adapter's data, starting
            // at index 0.
            playService.setPlayList(null, adapter.getData(), 0);
            return;
        }

        // The empty view opens the main activity with an extra naming PlayListFragment;
        // FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top, and the parent
        // toolbar fragment is then popped.
        if (id == ResourceIds.empty_layout) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("FRAGMENT_OPEN", PlayListFragment.class.getName());
            getActivity().startActivity(intent);
            Fragment parentFragment = getParentFragment();
            if(parentFragment instanceof ToolbarFragment) {
                ((ToolbarFragment)parentFragment).pop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable!= null) {
            disposable.unsubscribe();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(TaggedEvent event) {
        // A hidden page only marks itself stale, so it does not reload while off screen.
        if(getUserVisibleHint()) {
            reloadItems();
        } else {
            // reload once the page becomes visible again
            pendingRefresh = true;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        // Held as a final local so the anonymous menu listeners below can capture it.
        final Music music = (Music) baseQuickAdapter.getData().get(position);
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), view);
        Menu menu = popupMenu.getMenu();
        // Each menu listener returns false, so the menu's normal click handling still runs after
        // the action.
        menu.add(SongMenuAction.PLAY_NEXT.titleId).setIcon(SongMenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (playService != null) {
                    playService.addMusicAfterCurrent(music);
                }
                return false;
            }
        });
        menu.add(SongMenuAction.ADD_PLAY_LIST.titleId).setIcon(SongMenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle arguments = PlayListSelectFragment.bundleForMusic(music);
                Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, arguments);
                return false;
            }
        });

        menu.add(SongMenuAction.SHARE.titleId).setIcon(SongMenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content, "https://play.google.com/store/apps/details?id=com.example.app&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
                return false;
            }
        });
        // Delete goes through a static nested class that holds the fragment and song as explicit
        // fields.
        menu.add(SongMenuAction.DELETE.titleId).setIcon(SongMenuAction.DELETE.iconId).setOnMenuItemClickListener(new DeleteMusicListener(this, music));
        popupMenu.show();

    }


    /**
     * Two steps: the menu click opens a confirm dialog, and only the positive button calls the
     * fragment's deleteMusic.
     */
    private static class DeleteMusicListener implements MenuItem.OnMenuItemClickListener {
        private final MusicListFragment fragment;
        private final Music music;

        DeleteMusicListener(MusicListFragment fragment, Music music) {
            this.fragment = fragment;
            this.music = music;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // A dialog cannot be shown on an activity that is gone or finishing, so the click is
            // dropped in that case.
            if(!PlayDialogs.isActivityAlive(fragment.getActivity())) {
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(StringRes.app_plus_play_music_delete_title);
            builder.setMessage(StringRes.app_plus_play_music_delete_content);
            builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(StringRes.app_plus_common_delete, new DeleteConfirmListener(this));
            builder.show();
            return false;
        }

        /**
         * Passes the outer listener in explicitly to reach the fragment and song it holds.
         */
        private class DeleteConfirmListener implements DialogInterface.OnClickListener {
            private final DeleteMusicListener listener;

            DeleteConfirmListener(DeleteMusicListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.fragment.deleteMusic(listener.music);
            }
        }
    }

    /**
     * Subclass removes the song from its own list; called only after the user confirms.
     */
    public abstract void deleteMusic(Music music);

    /**
     * Id compared with the saved playing list id to tell whether this list is the one playing.
     */
    public abstract String getListType();

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (playService == null) {
            return;
        }
        // An empty list does nothing; otherwise an AlbumModel is posted on the app bus before
        // playback starts at the tapped position.
        List<Music> musics = adapter.getData();
        if (musics.size() > 0) {
            AppEventBus.getInstance().post(new AlbumModel());
            playService.playMusicListAt(musics, position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Catches updates that arrived while the fragment was not started.
        if(pendingRefresh) {
            reloadItems();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on becoming visible only if an update was missed while hidden.
        if(isVisibleToUser) {
            if(pendingRefresh) {
                reloadItems();
            }
        }
    }

    /**
     * Subclass fills the adapter; called from initData, from onEvent, and when a pending refresh
     * is found.
     */
    public abstract void reloadItems();
}
