/*
 * Shows the online trending song list as a paged RecyclerView, with an empty state, play and batch
 * buttons and a menu for each row. onCreate builds the data source from playList. initData then
 * builds the adapter and calls loadData, which relies on both. loadData clears or appends rows,
 * and the load-more callback calls it again for each further page. Downloads and the batch action
 * first pass through TrendingPermissionKt, which calls back into startDownloadSelected or
 * passDataToParent. Event-bus messages and visibility changes rebind or reload the rows.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bus.AppEventBus;
import c.h.a.billing.SubscriptionPrefs;
import c.m.a.a.observer.DefaultObserver;
import app.plus.R;
import app.model2.SongMenuAction;
import app.ui.binding.RecommendBinding;
import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.ui.dialog.PopupMenuHelper;
import app.audio.model.AlbumModel;
import app.audio.model.MusicHolder;
import app.download.MusicTaskManager;
import app.like.fragment.LikeSongsFragment;
import app.plus.player.banner.FloatWindowManager;
import app.home.presenter.MusicPlayerSource;
import app.home.presenter.PlayListPresenter2;
import app.plus.settings.SettingsActivity;
import app.plus.ui.dialog.BaseFragment;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.list.LoadMoreDefaultView;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util3.NetworkUtils;
import app.util2.NumberFormatUtils;
import app.util2.PermissionUtils;
import app.util2.ScreenUtil;
import app.util3.ShareHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.YouTubeTrendingPlayList;
import com.selvatra.sleep.music.plus.main.adapter.YouTubeOnlineMusicAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrendingFragment extends BaseServiceFragment<RecommendBinding> implements BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener
{
    /**
     * The same instance feeds the data source and the adapter, and its unique key is compared with
     * the playing list id in onClick.
     */
    public YouTubeTrendingPlayList playList = new YouTubeTrendingPlayList();

    /**
     * Opens LikeSongsFragment in the parent with the current rows, and does nothing when there are
     * no rows. The parent must be a BaseFragment, and the cast requires the adapter's list to be
     * an ArrayList.
     */
    public void passDataToParent() {
        if (adapter != null) {
            List<Music> songs = adapter.getData();
            if (songs.size() > 0) {
                BaseFragment fragment = (BaseFragment) getParentFragment();
                fragment.start(LikeSongsFragment.newInstance((ArrayList<Music>) songs));
            }
        }
    }

    public Music selectedMusic;
    public final void downloadSelected(Music music) {
        // Stored before the permission check, so the song is still known when access is granted
        // later through onRequestPermissionsResult.
        selectedMusic = music;
        TrendingPermissionKt.checkDownloadPermission(this);
    }

    /**
     * Called directly or after a grant; without a stored song it does nothing.
     */
    public void startDownloadSelected() {
        if (selectedMusic == null) {
            return;
        }
        MusicTaskManager.getInstance().startDownload(getActivity(), selectedMusic);
    }

    /**
     * Shows the storage explanation dialog; confirming re-runs the download check, which asks
     * again with code 16 if access is still missing.
     */
    public void requestDownloadPermission() {
        PermissionUtils.requestPermission(getActivity(), R.string.app_plus_permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                TrendingPermissionKt.checkDownloadPermission(TrendingFragment.this);
            }
        });
    }

    public void showPermissionDenied() {
        PermissionUtils.requestPermissionDefault(getActivity(), R.string.app_plus_permission_dialog_storage_content);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        refreshItems(true);
    }

    public BaseQuickAdapter<Music, BaseViewHolder> createAdapter(YouTubeTrendingPlayList data) {
        return new YouTubeOnlineMusicAdapter();
    }

    public MusicPlayerSource createDataSource(YouTubeTrendingPlayList playList) {
        return new PlayListPresenter2(playList);
    }

    /**
     * The adapter must exist before loadData runs. Load-more is turned off for custom lists, so
     * onLoadMoreRequested never fires for them.
     */
    public void initRecyclerView() {
        adapter = createAdapter(playList);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.recyclerView);

        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new LoadMoreDefaultView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(!playList.isCustomList());
    }

    /**
     * Builds the empty-state text with the replacement phrase highlighted at 14dp in the primary
     * color. The right icon is shown only when AppPrefs.isSupported() is true.
     */
    public void initEmptyView() {
        String s = getString(R.string.app_plus_play_list_online_empty);
        String replacement = getString(R.string.app_plus_play_list_online_empty_replace);

        final CharSequence sb = NumberFormatUtils.highlightText(s, replacement,
            ScreenUtil.dpToPx(14.0F), ContextCompat.getColor(getAppContext(), R.color.app_plus_colorPrimary), 34);

        binding.titleText.setText(sb);
        binding.iconRight.setVisibility(AppPrefs.isSupported() ? View.VISIBLE : View.GONE);
        binding.iconRight.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_trending;
    }

    @Override
    public void initData() {
        // Clicks on the empty icon and text are routed to onClick, which reloads the list.
        binding.iconLeft.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        initEmptyView();
        initRecyclerView();

        loadData(true);
    }

    /**
     * Network type 0 shows the no-network icon, and any other type shows the no-songs icon.
     */
    public void showEmptyState(boolean visible) {
        if (visible) {
            int networkType = NetworkUtils.getNetworkType(getAppContext());
            if (networkType == 0) {
                binding.iconLeft.setImageResource(R.drawable.app_plus_ic_no_network);
            } else {
                binding.iconLeft.setImageResource(R.drawable.app_plus_ic_no_songs);
            }
            binding.iconLeft.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.iconLeft.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * With refresh false a further page is appended to the existing rows; with refresh true the
     * list starts over.
     */
    public void loadData(boolean refresh) {
        if (playList == null) {
            return;
        }

        // Once dataSource has no more to load, no fetch happens. Load-more is just ended, and the end
        // footer is hidden when there are 5 or fewer rows.
        if (!dataSource.hasMore()) {
            adapter.loadMoreEnd(adapter.getItemCount() <= 5);
            return;
        }
        if (refresh) {
            // Rows are cleared and the adapter notified. The loading view covers the list until onFinish.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            binding.headerView.rootLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.iconLeft.setVisibility(View.GONE);
        }

        // Each emitted page goes through onNext, and the end of the request goes through
        // onCompleted.
        dataSource.loadMusic().subscribe(new DefaultObserver<List<Music>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Skips view changes when the fragment is no longer attached, because the binding
                // may not be usable then.
                if (!isAdded()) {
                    return;
                }
                binding.headerView.rootLayout.setVisibility(View.GONE);
                // Example: a refresh that got no rows leaves the adapter empty, so the icon and
                // text are shown; any row hides them.
                showEmptyState(adapter.getData().isEmpty());
            }

            @Override
            public void onNext(List<Music> songs) {
                super.onNext(songs);
                // A null or empty page marks the end of the list instead of adding rows.
                if (songs == null || songs.size() <= 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(songs);
                    // Only a load-more request needs completing; the first page of a refresh is
                    // not a load-more.
                    if (adapter.isLoading()) {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marking the load as failed lets the footer offer a retry.
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
                // onCompleted is called here so a failure also hides the loading view and updates the
                // empty state.
                adapter.notifyDataSetChanged();
                onCompleted();
            }
        });
    }

    @Override
    public void onPlayServiceConnected() {
        // Rows are rebound once the play service is connected, so they reflect the current
        // playback.
        refreshItems(FloatWindowManager.getInstance().isActive());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshItems(FloatWindowManager.getInstance().isActive());
    }

    @Override
    public void onClick(View v) {
        // The play button toggles playback when this list is already the one playing, pausing
        // outright when the float window is active. Otherwise it starts this list from its first
        // row. The batch button is for subscribers only; others get a dialog that leads to
        // SettingsActivity.
        int id = v.getId();
        if (id == R.id.play) {
            if (TextUtils.equals(playList.getUniqueKey(), AppPrefs.getPlayingListId())) {
                if (FloatWindowManager.getInstance().isActive()) {
                    playService.pausePlayback();
                } else {
                    playService.togglePlayPause();
                }
            } else {
                playService.setPlayList(dataSource.getPlayer(), adapter.getData(), 0);
            }
        } else if (id == R.id.iv_like_batch) {
            if (SubscriptionPrefs.isSubscribed()) {
                TrendingPermissionKt.checkSendPermission(this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Go to subscription");
                builder.setMessage("This feature is only available to subscribers, Go to subscription");
                builder.setPositiveButton("Go", (dialog, which) -> {
                    Navigator.navigateToFragment(getActivity(), SettingsActivity.class, null);
                });
                builder.show();
            }
        } else if (id == R.id.iv_empty || id == R.id.tv_empty) {
            // Resetting first matters: an exhausted source would make loadData return at its
            // hasMore check without fetching.
            dataSource.reset();
            loadData(true);
        }
    }

    public BaseQuickAdapter<Music, BaseViewHolder> adapter;

    public MusicPlayerSource dataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
        // Created here so that it exists before initData calls loadData.
        dataSource = createDataSource(playList);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(TaggedEvent event) {
        // Events without a tag, and tags not handled below, are ignored.
        String filterId = event.getTag();
        if (TextUtils.isEmpty(filterId)) {
            return;
        }

        switch (filterId) {
            case "MUSIC_SORT_CHANGED_EVENT":
            case "DELETE_MUSIC_EVENT":
            case "ADD_MUSIC_EVENT":
                // Changes that alter the list contents reset the source and reload from the first
                // page.
                dataSource.reset();
                loadData(true);
                break;
            case "MUSIC_FAVORITE_EVENT":
                if (adapter != null && adapter.getData().size() > 0) {
                    // A favorite change affects only row state, so rows are rebound with payload 1
                    // instead of being fetched again.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                }
                break;
            default:
        }
    }


    /**
     * Flips the song's favorite state in the database, then passes the same song to
     * MusicUtils.toggleFavorite.
     */
    public final void toggleFavorite(Music music) {
        if (DatabaseManager.getInstance().isFavorite(music)) {
            DatabaseManager.getInstance().removeFavorite(music);
        } else {
            DatabaseManager.getInstance().addFavorite(music);
        }
        MusicUtils.toggleFavorite(music);
    }

    public void showAddToPlaylist(Music music) {
        Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.bundleForMusic(music));
    }

    /**
     * Rebinds every row with payload 0, and does nothing while there is no adapter or no rows.
     */
    public final void refreshItems(boolean active) {
        if (adapter != null && adapter.getData().size() > 0) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The heart-like icon starts the permission-gated download, the favorite icon flips the
        // favorite and rebinds only that row, and the menu icon opens the popup.
        final Music music = this.adapter.getItem(position);
        int i = view.getId();
        if (i == R.id.iv_like) {
            downloadSelected(music);
        } else if (i == R.id.iv_favorite) {
            toggleFavorite(music);
            this.adapter.notifyItemChanged(position);
        } else if (i == R.id.iv_menu) {
            showMoreMenu(view, music);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a click position beyond the current rows.
        if (this.adapter.getData().size() <= position) {
            return;
        }

        // Playable songs start the player from the clicked position and post an AlbumModel event.
        // Others open the web playlist with the same position and all rows.
        if (MusicUtils.canPlayMusic(this.adapter.getData().get(position))) {
            playService.setPlayList(dataSource.getPlayer(), this.adapter.getData(), position);
            AppEventBus.getInstance().post(new AlbumModel());
        } else {
            Navigator.openWebPlaylist(getActivity(), position, this.adapter.getData());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter's load-more; false keeps the existing rows.
        loadData(false);
    }

    /**
     * Download appears only when supported and when the song is not finished. The favorite item's
     * label and icon show the current state, and play-next appears only for playable songs.
     * Add-to-playlist and share are always present. Every listener returns false.
     */
    public void showMoreMenu(View view, final Music music) {
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), view);
        Menu menu = popupMenu.getMenu();

        if (AppPrefs.isSupported() && !music.isFinished()) {
            menu.add(SongMenuAction.DOWNLOAD.titleId).setIcon(SongMenuAction.DOWNLOAD.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    downloadSelected(music);
                    return false;
                }
            });
        }

        boolean isFavorite = DatabaseManager.getInstance().isFavorite(music);
        menu.add(isFavorite ? R.string.app_plus_common_favorite_added : R.string.app_plus_play_list_favorite).setIcon(isFavorite? R.drawable.app_plus_ic_favorite : SongMenuAction.FAVORITE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                toggleFavorite(music);
                // The whole list is rebound because the menu does not know the row position.
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        if (MusicUtils.canPlayMusic(music)) {
            menu.add(SongMenuAction.PLAY_NEXT.titleId).setIcon(SongMenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    playService.addMusicAfterCurrent(music);
                    return false;
                }
            });
        }
        menu.add(SongMenuAction.ADD_PLAY_LIST.titleId).setIcon(SongMenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showAddToPlaylist(music);
                return false;
            }
        });
        menu.add(SongMenuAction.SHARE.titleId).setIcon(SongMenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Shares the app's promotional text built from a string resource with a store
                // link.
                ShareHelper.shareText(getActivity(), getString(R.string.app_plus_app_share_content,
                    "https://store.example/store/apps/details?id=com.example.app&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DPromo%26anid%3Dadmob"));
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 15 and 16 come from TrendingPermissionKt, which also handles them here.
        TrendingPermissionKt.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebinds the rows when the fragment becomes visible again.
        refreshItems(false);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(MusicHolder holder) {
        // Any MusicHolder event rebinds the whole list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
