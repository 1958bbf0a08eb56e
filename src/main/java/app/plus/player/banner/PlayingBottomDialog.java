/*
 * Shows the playback service's play list in a bottom sheet, with a header giving the current
 * position and paging through load-more. onCreate binds to PlayService, and onServiceConnected
 * registers this sheet for playback and play-list callbacks, fills the adapter and sets whether
 * load-more is on. Service callbacks such as a song change, a list load, a list change or a
 * finished reload all lead to refreshPlaylist or updateCurrentSong, which read the current index
 * and the list back from the service. Taps on a row play or remove that entry through the service,
 * and onDestroy removes both listeners and unbinds.
 */
package app.plus.player.banner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.music.online.PlayListSource2;
import app.model2.PlayMode;
import app.player.PlayServiceListener;
import app.plus.ui.dialog.BaseBottomSheetFragment;
import app.ui.binding.ListHeaderBinding;
import app.ui.list.LoadMoreLightView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.play.PlayingBottomAdapter;
import com.selvatra.sleep.music.plus.service.PlayService;

import java.util.List;

import media.player.base.MediaPlayerControl;

public class PlayingBottomDialog extends BaseBottomSheetFragment<ListHeaderBinding> implements
        View.OnClickListener, ServiceConnection, PlayServiceListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        PlayListSource2.Callback {

    /**
     * Built in initView, and its rows are always replaced with the service's list, so a row
     * position is passed straight to the service as a play-list index.
     */
    public PlayingBottomAdapter playingAdapter;
    /**
     * Null until onServiceConnected; each handler that uses it checks for null first, so callbacks
     * that arrive before the bind completes do nothing.
     */
    public PlayService playService;

    public static PlayingBottomDialog newInstance() {
        return new PlayingBottomDialog();
    }

    @Override
    public void initView() {
        // Clicks reach onClick, which acts only when the view's id is ResourceIds.iv_clear.
        binding.iconView.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        playingAdapter = new PlayingBottomAdapter();
        playingAdapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off while the rows don't fill the screen; onServiceConnected later sets
        // it from playListHasMore.
        playingAdapter.disableLoadMoreIfNotFullPage();
        playingAdapter.setLoadMoreView(new LoadMoreLightView());
        playingAdapter.setOnItemClickListener(this);
        playingAdapter.setOnItemChildClickListener(this);
        playingAdapter.setEmptyView(LayoutRes.app_plus_layout_playing_bottom_empty);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        playingAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(playingAdapter);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_playing_bottom;
    }

    /**
     * BIND_AUTO_CREATE starts the service if it isn't running; the binder arrives later in
     * onServiceConnected, not in this call.
     */
    public final void bindPlayService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onMusicChanged(@Nullable Music music) {
        updateCurrentSong(music);
    }

    /**
     * The header position is 1-based: with current index 2 in a 10-item list, the string gets 3
     * and 10. The row highlight is marked active while the service is playing or preparing.
     * Nothing happens if the service isn't bound yet or music is null.
     */
    public final void updateCurrentSong(Music music) {
        if (playService != null && music != null) {
            int pos = playService.getCurrentIndex();
            binding.headerText.setText(getString(StringRes.app_plus_play_list_current_position, pos + 1, playService.getPlayList().size()));
            playingAdapter.setPlayingPosition(pos, playService.isPlaying() || playService.isPreparing());
            playingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayListLoaded() {
        if (playService != null) {
            updateCurrentSong(playService.getCurrentMusic());
        }
    }

    @Override
    public void onPlayListRestart() {
        if (playService != null) {
            updateCurrentSong(playService.getCurrentMusic());
        }
    }

    /**
     * Replaces all adapter rows at once, then rebuilds the header and highlight, because the
     * current index may have moved within the new list.
     */
    public final void refreshPlaylist(List<Music> playList) {
        playingAdapter.replaceData(playList);
        playingAdapter.notifyDataSetChanged();
        if (playService != null) {
            updateCurrentSong(playService.getCurrentMusic());
        }
    }

    /**
     * Dismisses only while the fragment is attached, and logs an IllegalStateException from
     * dismiss instead of letting it propagate.
     */
    public void dismissSafely() {
        if (isAdded()) {
            try {
                dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing empties the service's list and closes the sheet; with no service bound, the
        // sheet still closes.
        if (v.getId() == ResourceIds.iv_clear) {
            if (playService != null) {
                playService.clearPlayList();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bind is paired with the unbind in onDestroy.
        bindPlayService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playService != null) {
            // Removes both listener roles added in onServiceConnected before unbinding, so the
            // service stops calling into this sheet once it is destroyed.
            playService.removeListener((PlayServiceListener) this);
            playService.removePlayListListener((PlayListSource2.Callback) this);
        }
        getContext().unbindService(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds check drops stale positions. After a removal, the whole list is reloaded from
        // the service instead of removing a single row.
        if (playService != null && position >= 0 && position < playingAdapter.getItemCount()) {
            playService.removeMusic(playingAdapter.getItem(position));
            refreshPlaylist(playService.getPlayList());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (playService != null) {

            Music currentSong = playService.getCurrentMusic();
            Music song = playingAdapter.getData().get(position);
            // A tap on the song that is already playing or preparing is ignored, so playback
            // doesn't restart; a tap on the current song while it is paused still plays it by
            // index.
            if (song != null && currentSong != null && song.equals(currentSong)
                    && (playService.isPlaying() || playService.isPreparing())) {
                return;
            }

            playService.playIndexDirect(position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // While the service's list has more to load, a reload is requested and onFinished completes it.
        // Otherwise paging ends and load-more is turned off.
        if (playService != null) {
            if (playService.playListHasMore()) {
                playService.reloadPlayList();
            } else {
                playingAdapter.setEnableLoadMore(false);
                playingAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the header and highlight each time the sheet resumes.
        if (playService != null) {
            updateCurrentSong(playService.getCurrentMusic());
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only PlayService's own binder type is accepted; any other binder leaves playService
        // null.
        if (service instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) service).getService();
            if (playService != null) {
                playService.addListener((PlayServiceListener) this);
                playService.setListener((PlayListSource2.Callback) this);
                List<Music> playlist = playService.getPlayList();
                // A null or empty list leaves the adapter's empty view in place.
                if (playlist != null && playlist.size() > 0) refreshPlaylist(playlist);
                // Load-more is enabled only while the service reports more to load in its list.
                playingAdapter.setEnableLoadMore(playService.playListHasMore());
            }
        }
    }

    /**
     * Nothing is reset here, so playService keeps its last reference after a disconnect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }


    @Override
    public void onPlayListChanged() {
        if (playService != null) {
            refreshPlaylist(playService.getPlayList());
        }
    }

    @Override
    public void onFinished(boolean empty) {
        if (playingAdapter.isLoading()) {
            playingAdapter.loadMoreComplete();
        }
        if (playService != null) {
            refreshPlaylist(playService.getPlayList());
        }
    }

    /**
     * These playback callbacks need no change to the sheet and are left empty.
     */
    @Override
    public void onPlayModeChanged(PlayMode playMode) {
    }

    @Override
    public void onProgress(int duration) {
    }

    @Override
    public void onInfo(MediaPlayerControl player, int progress, int progressVal) {
    }

    @Override
    public void onPlay() {
    }

    public void onPaused() {
    }

    @Override
    public void onStopped() {
    }

    public void onIndexChanged(int index) {
    }

    @Override
    public void onPrepared() {
    }

}
