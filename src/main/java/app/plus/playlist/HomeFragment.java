/*
 * Drives the home screen. A HomePresenter fills a single vertical list whose rows host nested
 * adapters, and reports back through showGenres, showTitle and showRefreshEnd. Child clicks arrive
 * together with the nested adapter that raised them, and onItemChildClick dispatches on that
 * adapter's type: it plays or pauses an online list, toggles a favourite, opens a song's menus or
 * starts the daily songs. Playback state lives in the bound play service and in the playing list
 * id held by AppPrefs, which decides whether a tap resumes, pauses or replaces the queue.
 * Event-bus messages and play, stop and visibility callbacks refresh the adapter, and storage
 * permission results go to StoragePermissionHelper.
 */
package app.plus.playlist;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.AppEventBus;
import app.databinding2.ColorRes;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.model2.SongMenuAction;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.binding.NestedRecyclerBinding;
import app.db.DatabaseManager;
import app.download.MusicTaskManager;
import app.event2.TaggedEvent;
import app.plus.player.banner.FloatWindowManager;
import app.home.presenter.GenresListView;
import app.home.presenter.GenresView;
import app.home.presenter.HomePresenter;
import app.audio.model.AlbumModel;
import app.audio.model.ArtistModel;
import app.audio.model.LyricsModel;
import app.ui.dialog.PopupMenuHelper;
import app.music.online.CustomPlaylistMusic;
import app.music.online.PlayListFactory;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util2.NumberFormatUtils;
import app.util2.PermissionUtils;
import app.util2.ScreenUtil;
import app.util3.ShareHelper;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.OnlineArtist;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.main.adapter.OnlineArtistAdapter;
import com.selvatra.sleep.music.plus.main.adapter.OnlineCommonItemAdapter;
import com.selvatra.sleep.music.plus.main.adapter.OnlineDailyItemAdapter;
import com.selvatra.sleep.music.plus.main.adapter.OnlineMusicAdapter;
import com.selvatra.sleep.music.plus.main.adapter.RecommendationItemAdapter;
import com.selvatra.sleep.music.plus.widget.FloatLikeView;

import java.util.List;

public class HomeFragment extends BaseServiceFragment<NestedRecyclerBinding> implements GenresListView,
        BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener,View.OnClickListener {

    /**
     * Song picked from the daily list's like button. In this file only showMusicMenu sets it and
     * downloadMusic reads it, so a menu request must come before a download.
     */
    public Music music;
    /**
     * A one-shot flag: setUserVisibleHint consumes it and resets it to false before refreshing.
     */
    public boolean needRefresh;
    /**
     * Created in initData and can be replaced later through onValue; onDestroy and onEvent check
     * it for null before use.
     */
    public GenresView presenter;
    public FloatLikeView likeView;
    public OnlineMusicAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_home;
    }

    @Override
    public void onValue(GenresView value) {
        presenter = value;
    }

    @Override
    public void initData() {
        presenter = new HomePresenter(getAppContext(), this);

        binding.container.setOnClickListener(this);
        // Assumes the host is MainActivity, whose float like view fades when the list scrolls
        // down.
        likeView = ((MainActivity) getActivity()).getFloatLikeView();
        setupAdapter();
        showLoading();
    }

    @Override
    public void onPlayServiceConnected() {
        if (adapter != null) {
            adapter.updatePlayingHighlight();
        }
    }

    public final void setupAdapter() {
        adapter = new OnlineMusicAdapter(null);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Only downward scrolls (dy > 0) start the fade, and not while isFadeStarted reports one
        // already under way.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && likeView != null && !likeView.isFadeStarted()) {
                    likeView.startFade();
                }
            }
        });
    }

    @Override
    public void onMusicChanged(Music data) {
        super.onMusicChanged(data);
        clearAdapter();
    }

    public void downloadMusic() {
        MusicTaskManager.getInstance().startDownload(getActivity(), music);
    }

    /**
     * Calls the presenter's showError and then shows the loading layout. The layout stays until
     * showGenres or showTitle hides it.
     */
    public final void showLoading() {
        presenter.showError();
        binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
    }

    /**
     * Refreshes which row is shown as playing rather than removing any data. It does nothing until
     * setupAdapter has run.
     */
    public final void clearAdapter() {
        if (adapter != null) {
            adapter.updatePlayingHighlight();
        }
    }

    public final void stopPlay() {
        if (playService != null) {
            playService.pause();
        }
    }

    public void requestStoragePermission() {
        PermissionUtils.requestPermission(getActivity(),
                StringRes.app_plus_permission_dialog_storage_content,
                new Runnable() {
                    @Override
                    public void run() {
                        StoragePermissionHelper.requestStoragePermission(HomeFragment.this);
                    }
                });
    }

    public void showPermissionDenied() {
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_storage_content);
    }

    //=================================presenter call back =================================
    @Override
    public void showGenres(List<MultiItemEntity> data) {
        // Replaces all rows with the presenter's result, hides the loading layout and posts a
        // LyricsModel event for other subscribers.
        adapter.replaceData(data);
        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
        AppEventBus.getInstance().post(new LyricsModel());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        clearAdapter();
    }

    @Override
    public void onClick(View v) {
        // The container routes clicks here; only a view with the empty_layout id retries, by
        // showing the loading state again.
        if(v.getId() == ResourceIds.empty_layout) {
            showLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the presenter through onAction. This is skipped when initData
        // never created a presenter.
        if (presenter != null) {
            presenter.onAction();
        }
    }

    @Subscribe
    @Override
    public void onEvent(String msg) {
        // Drops events when the fragment is detached or the presenter is missing. It also drops a
        // null message, which would otherwise throw in the String switch.
        if (!isAdded() || presenter == null || msg == null) return;
        switch (msg) {
            case "START_ONLINE_BANNER_TIMER":
                //在线轮播开始计时
                presenter.showLoading();
                break;
            case "STOP_ONLINE_BANNER_TIMER":
                //在线轮播停止计时
                presenter.showEmpty();
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The parameter is the nested adapter that raised the click, not the field adapter, so its
        // type selects the action.
        if (adapter instanceof OnlineCommonItemAdapter) {
            OnlineSecondType secondType = ((OnlineCommonItemAdapter) adapter).getData().get(position);
            // A common item plays the first playlist of its second-level type, and passes its
            // custom flag so playOnlineList can choose the wrapper.
            playOnlineList(view , secondType.getPlayListData().get(0), secondType.isCustom());

        }else if (adapter instanceof RecommendationItemAdapter) {
            PlayListData playListData = ((RecommendationItemAdapter)adapter).getData().get(position);
            playOnlineList(view , playListData, false);

        }else if (adapter instanceof OnlineArtistAdapter) {
            OnlineArtist playListData = ((OnlineArtistAdapter)adapter).getData().get(position);
            playOnlineList(view , playListData, false);

        }else if (adapter instanceof OnlineDailyItemAdapter) {
        OnlineDailyItemAdapter dailyAdapter = (OnlineDailyItemAdapter) adapter;

        // This check stands apart from the chain below; the like button stores the song and starts
        // the storage-permission request through showMusicMenu.
        if (view.getId() == ResourceIds.ib_like) {
            Music song = dailyAdapter.getData().get(position);
            showMusicMenu(song);
        }
        if(view.getId() == ResourceIds.iv_favorite) {
            Music song = dailyAdapter.getData().get(position);
            // toggle the favourite state of the song
            if (DatabaseManager.getInstance().isFavorite(song)) {
                DatabaseManager.getInstance().removeFavorite(song);
            } else {
                DatabaseManager.getInstance().addFavorite(song);
            }
            MusicUtils.toggleFavorite(song);
        }
        else if (view.getId() == ResourceIds.ib_menu) {
            Music song = dailyAdapter.getData().get(position);
            showPopupMenu(view , song);

        } else if (view.getId() == ResourceIds.iv_play) {
            // Without a bound play service the play button does nothing.
            if (playService == null) return;

            //在播放，只切换播放状态
            if (view.isSelected()) {
                stopPlay();
            } else {
                String currPlayId = AppPrefs.getPlayingListId();//正在播放的id
                // The daily list is identified by its first song's playlist id; an empty list is
                // compared against null instead.
                List<Music> dailySongs = dailyAdapter.getData();

                //切到后台正在播放的是在线列表
                if (TextUtils.equals(currPlayId, dailySongs.size() > 0 ? dailySongs.get(0).getPlayListId() : null)) {

                    //正在播放，显示浮点窗口
                    if (FloatWindowManager.getInstance().isActive()) {
                        stopPlay();
                    } else {
                        //在播放，没显示浮点窗口
                        playService.resume();
                    }
                } else {
                    // When another list is playing, the daily songs become the queue from the
                    // tapped position, with the adapter's daily listener as the source, and the
                    // highlight is refreshed at once.
                    playService.setPlayList(dailyAdapter.getDailyListener(), dailyAdapter.getData(), position);
                    clearAdapter();
                }
            }
        }
    }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only daily songs react to row taps; the other nested adapters act only on child clicks.
        if (adapter instanceof OnlineDailyItemAdapter) {
            if (playService == null) return;
            OnlineDailyItemAdapter dailyAdapter = (OnlineDailyItemAdapter) adapter;
            Music song = dailyAdapter.getData().get(position);
            // A playable song starts the daily list at that position and posts an AlbumModel
            // event. Otherwise the list opens in the web playlist screen at the same position.
            if (MusicUtils.canPlayMusic(song)) {

                playService.setPlayList(null, dailyAdapter.getData(), position);
                AppEventBus.getInstance().post(new AlbumModel());
            } else {
                Navigator.openWebPlaylist(getActivity(), position, dailyAdapter.getData());
            }
        }
    }

    public final void showMusicMenu(Music music) {
        // The song is stored before the permission request, because the permission result arrives
        // later through onRequestPermissionsResult.
        this.music = music;
        StoragePermissionHelper.requestStoragePermission(this);
    }

    public final void showPopupMenu(View menuItem, Music songItem) {
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), menuItem);
        Menu menu = popupMenu.getMenu();
        // Play next is offered only for songs that can be played; add-to-playlist and share are
        // always added.
        if (MusicUtils.canPlayMusic(songItem)) {
            menu.add(SongMenuAction.PLAY_NEXT.titleId).setIcon(SongMenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (playService != null) {
                        playService.addMusicAfterCurrent(songItem);
                    }
                    // Returning false leaves the click unconsumed, so the menu's default handling
                    // still runs.
                    return false;
                }
            });
        }

        menu.add(SongMenuAction.ADD_PLAY_LIST.titleId).setIcon(SongMenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.bundleForMusic(songItem));
                return false;
            }
        });


        menu.add(SongMenuAction.SHARE.titleId).setIcon(SongMenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Shares a fixed store link formatted into the share text string resource.
                ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content,
                        "https://play.google.com/store/apps/details?id=com.example.music&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
                return false;
            }
        });

        popupMenu.show();
    }

    public void playOnlineList(View v, IOnlinePlayList iOnlinePlayList, final boolean isCustom) {

        // Ignores the tap without a bound play service; a null playlist also leads to nothing
        // being done.
        if (playService == null) return;

        //在播放， 只切换播放状态
        if (v.isSelected() ) {
            stopPlay();
        } else {
            String currPlayId = AppPrefs.getPlayingListId();//获取当前正在播放的id
            if (iOnlinePlayList != null) {
                //切到后台正在播放的是在线列表
                if (TextUtils.equals(currPlayId, iOnlinePlayList.getUniqueKey())) {

                    //正在播放，显示浮点窗口
                    if (FloatWindowManager.getInstance().isActive()) {
                        stopPlay();
                    } else {
                        //在播放，没显示浮点窗口
                        playService.resume();
                    }
                } else {
                    // Custom lists are wrapped in CustomPlaylistMusic and all others are built by
                    // PlayListFactory. The queue starts at index 0 with no preloaded songs.
                    playService.setPlayList(isCustom ? new CustomPlaylistMusic(iOnlinePlayList) : PlayListFactory.create(iOnlinePlayList), null, 0);
                }
            }
        }
    }

    @Override
    public void showRefreshEnd() {
        // Passes a payload so that position 0 gets a partial rebind through the payload-aware bind
        // path rather than a full one.
        if (adapter != null)
            adapter.notifyItemChanged(0,1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag alone decides whether the refresh runs; the visibility value itself is not
        // checked.
        if (!needRefresh) {
            return;
        }
        needRefresh = false;
        if (!isDetached()) {
            // Posting to the root view defers the full refresh to a later pass of the main thread.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public void showTitle(String hint) {
        // With no data, hides the loading layout, shows the container, and highlights the replace
        // phrase inside the empty message at 14dp in the primary color.
        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
        binding.container.setVisibility(View.VISIBLE);
        String s =  getString(StringRes.app_plus_play_list_online_empty);
        String replace =  getString(StringRes.app_plus_play_list_online_empty_replace);
        binding.emptyText.setText(NumberFormatUtils.highlightText(s,
                replace, ScreenUtil.dpToPx(14.0F), ContextCompat.getColor(getAppContext(), ColorRes.app_plus_colorPrimary),34));
    }

    @Override
    public void onPlay() {
        super.onPlay();
        clearAdapter();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        clearAdapter();
    }

    @Subscribe
    public void onEvent(TaggedEvent event) {
        if (adapter == null) return;
        // Only favourite-change events refresh the daily songs; any other tag is ignored.
        if (TextUtils.equals(event.getTag(), "MUSIC_FAVORITE_EVENT")) {
            adapter.refreshDailySongs();
        }
    }

    @Subscribe
    public void onEvent(ArtistModel model) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to StoragePermissionHelper, which pairs with the request made in
        // showMusicMenu.
        StoragePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }
}
