/*
 * Shows the user's liked songs in a list and mirrors their download state. The list is loaded from
 * MusicDownloadRepository on an IO thread and handed to LikingAdapter on the main thread. In
 * onCreate the fragment registers itself with MusicTaskManager and FileDownloader. Their per-task
 * callbacks go to the visible row holder through findHolder, and start, stop and connect events
 * funnel into cancelAll, which debounces refreshUi through refreshHandler. Header icons pause or
 * resume all downloads or open the manager screen. A dismissible banner starts a YouTube import
 * once LikingPermissionHelper has the account permission.
 */
package app.like.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.model2.SongMenuAction;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.binding.DownloadListBinding;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.audio.model.GenreModel;
import app.audio.model.MusicHolder;
import data.download.MusicDownloadRepository;
import app.download.DownloadCallback;
import app.download.DownloadProgressListener;
import app.download.MusicTaskManager;
import app.event2.TaggedEvent;
import app.plus.playlist.PlayListSelectFragment;
import app.ui.dialog.PopupMenuHelper;
import app.util2.AppPrefs;
import app.util2.Navigator;
import app.util3.NetworkUtils;
import app.util2.PermissionUtils;
import app.util2.PlayDialogs;
import app.util.PrefsHelper;
import app.util.youtube.YouTubeImportManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import app.bus.AppEventBus;
import c.m.a.a.observer.DefaultObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.Downloadable;
import com.selvatra.sleep.music.plus.like.adapter.LikingAdapter;
import com.selvatra.sleep.music.plus.like.holder.LikingMusicHolder;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class LikingFragment extends BaseServiceFragment<DownloadListBinding>  implements BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
    DownloadProgressListener, DownloadCallback {

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_liking;
    }

    /**
     * Created in setupRecyclerAndListeners, so it stays null until initData runs; refreshUi and
     * findMusicById check for null for that reason.
     */
    public LikingAdapter likingAdapter;

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    /**
     * Created in onCreate; used to load the list and, in deleteMusicFromLibrary, to save the
     * deleted song.
     */
    public MusicDownloadRepository likingDataSource;

    /**
     * Taken from DatabaseManager in onCreate; its only use here is clear() after a delete.
     */
    public DaoSession2 libraryRepository;

    @Override
    public void onPlayServiceConnected() {

    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1000, the code cancelAll posts, triggers a refresh; any other code
            // is ignored.
            if(msg.what == 1000){
                refreshUi();
            }
        }
    };

    /**
     * Reverses what setupRecyclerAndListeners does when it shows the banner: the banner goes away
     * and the divider comes back.
     */
    public final void hideYoutubeImportBanner() {
        binding.importLayout.getRoot().setVisibility(View.GONE);
        binding.divider.setVisibility(View.VISIBLE);
    }

    public void startImportIfIdle() {
        // The importing flag is set before the import starts, so a second request during a running
        // import does nothing. The pending flag is cleared as well.
        if (!YouTubeImportManager.getInstance().isImporting()) {
            YouTubeImportManager.getInstance().setImporting(true);
            YouTubeImportManager.getInstance().setPendingImport(false);
            YouTubeImportManager.getInstance().startYouTubeImport(this);
        }
    }

    @Override
    public void cancelAll() {
        // Coalesce frequent refresh requests into one UI update
        refreshHandler.removeMessages(1000);
        // Example: three calls 40 ms apart each drop the queued message, so refreshUi runs once,
        // 100 ms after the third call.
        refreshHandler.sendEmptyMessageDelayed(1000, 100);
    }

    @Override
    public void clearAll() {
        // Despite its name, this callback only shows the start-all toast and changes no state.
        Toast.makeText(getAppContext(),StringRes.app_plus_download_start_all_tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData() {
        // The adapter must exist before loadLikingList, because its callback writes into it.
        setupRecyclerAndListeners();
        loadLikingList();
    }

    public final void loadLikingList(){
        // The subscription is skipped when the fragment is detached, since the callback touches
        // binding and getString.
        if(!isAdded()){
            return;
        }

        likingDataSource.loadMusic(false).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<List<Music>>() {
                @Override
                public void onNext(List<Music> musicList) {
                    super.onNext(musicList);
                    // With rows, the count and list are replaced and the header menu is shown.
                    // With none, the menu is hidden, the count reads 0 and the adapter list is
                    // cleared in place.
                    if (musicList.size() > 0) {
                        binding.countText.setText(getString(StringRes.app_plus_play_list_local_songs_count, musicList.size()));
                        likingAdapter.replaceData(musicList);
                        likingAdapter.notifyDataSetChanged();

                        binding.headerMenu.setVisibility(View.VISIBLE);
                    } else {
                          binding.headerMenu.setVisibility(View.GONE);
                        binding.countText.setText(
                            getString(StringRes.app_plus_play_list_local_songs_count, 0));
                        likingAdapter.getData().clear();
                        likingAdapter.notifyDataSetChanged();
                    }
                }
            });
    }

    public final void setupRecyclerAndListeners() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBack();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new adapter is bound on each call, which replaces any earlier one along with its data.
        likingAdapter = new LikingAdapter(LayoutRes.app_plus_holder_liking);
        likingAdapter.bindToRecyclerView(binding.recyclerView);
        likingAdapter.setOnItemClickListener(this);
        likingAdapter.setOnItemChildClickListener(this);

        binding.countText.setText(getString(StringRes.app_plus_play_list_local_songs_count, 0));

        binding.downloadIcon.setOnClickListener(this);
        binding.managerIcon.setOnClickListener(this);
        // The selected state means the task manager has pending work; onDownloadAllAction reads it
        // to decide whether the Wi-Fi dialog applies.
        binding.downloadIcon.setSelected(MusicTaskManager.getInstance().hasPendingWork());

        boolean hasShownSuccess = PrefsHelper.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false);
        boolean hasClosedCard = PrefsHelper.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKING_CLOSE", false);
        // The banner appears only if neither the import-success flag nor the closed flag is
        // stored. Each time it appears, the import manager state is reset.
        if (!hasShownSuccess && !hasClosedCard) {
            binding.importLayout.getRoot().setVisibility(View.VISIBLE);
            binding.importLayout.getRoot().setOnClickListener(this);
            binding.importLayout.closeButton.setOnClickListener(this);
            binding.divider.setVisibility(View.GONE);
            YouTubeImportManager.getInstance().reset();
        }
    }

    // Explains why the account permission is needed, then asks for it again
    public void requestAccountPermission() {
        PermissionUtils.requestPermission(getActivity(), StringRes.app_plus_permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                // Re-enters the helper, which requests the permission again or starts the import
                // if it has been granted meanwhile.
                LikingPermissionHelper.requestAccountPermission(LikingFragment.this);
            }
        });
    }

    public void showPermissionDeniedDialog() {
        // The helper calls this after a denial when no rationale should be shown.
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_account);
    }

    public final void onDownloadAllAction() {
        // With an empty list there is nothing to pause or resume, so the tap is ignored.
        if (likingAdapter.getData().size() <= 0) {
            return;
        }
        int state = NetworkUtils.getNetworkType(getAppContext());
        // The dialog appears only when no work is pending, the Wi-Fi-only preference is on and the
        // network type is 4. Confirming clears WIFI_DOWNLOAD_ONLY and runs this method again.
        if (!binding.downloadIcon.isSelected() && AppPrefs.isWifiDownloadOnly() && state == 4) {
            PlayDialogs.showDownloadWifiDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrefsHelper.setBoolean("WIFI_DOWNLOAD_ONLY", false);

                    onDownloadAllAction();
                }
            }, true);
            return;
        } else if (state == 0) {
            //没有网络
            Toast.makeText(getAppContext(),StringRes.app_plus_common_no_network,Toast.LENGTH_SHORT).show();
        }
        // Network type 0 only shows the no-network toast; control still falls through to here.
        MusicTaskManager.getInstance().pauseOrResume();
    }

    public final void refreshUi() {
        if (!isAdded()) {
            return;
        }
        if (likingAdapter != null) {
            likingAdapter.notifyDataSetChanged();
        }
        binding.downloadIcon.setSelected(MusicTaskManager.getInstance().hasPendingWork());
        // The count comes from the adapter's current data; nothing is reloaded here.
        int cacheSize = likingAdapter.getData().size();
        binding.countText.setText(getString(StringRes.app_plus_play_list_local_songs_count, cacheSize));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The import manager receives every activity result together with this fragment and
        // decides for itself whether it applies.
        YouTubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void refresh() {
        // This callback only shows the pause-all toast.
        Toast.makeText(getAppContext(),StringRes.app_plus_download_pause_all_tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResumeProgress(BaseDownloadTask downloadTask, int i, int i1) {
        LikingMusicHolder musicHolder = findHolder(downloadTask);
        if (musicHolder != null) {
            musicHolder.onResumeProgress(downloadTask, i, i1);
        }
    }

    /**
     * Maps a task to its visible row. The Music object stored in the task's tag is located in the
     * adapter list with indexOf, then looked up as a holder at that position. Any exception is
     * swallowed and gives null. When no holder is found (no tag, off-screen row), the whole list
     * is rebound so that row shows fresh state once it is bound.
     */
    public final LikingMusicHolder findHolder(BaseDownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }

        LikingMusicHolder holder = null;
        Object tag = downloadTask.getTag(ResourceIds.app_plus_download_music_id);
        if (tag != null && tag instanceof Music) {
            Music music = (Music) tag;
            List<Music> musicList = likingAdapter.getData();
            try {
                int index = musicList.indexOf(music);
                RecyclerView.ViewHolder find = binding.recyclerView.findViewHolderForAdapterPosition(index);
                if (find != null && find instanceof LikingMusicHolder) {
                    holder = (LikingMusicHolder) find;
                }
            } catch (Exception e) {
                String msg = "getCurrentHolder:" + e.toString();
            }
        }
        if (holder == null) {
            likingAdapter.notifyDataSetChanged();
        }
        return holder;
    }

    /**
     * Finds the row whose getDownloadId() equals the task id. The first match wins. It returns null
     * with no adapter, an empty list or no match.
     */
    public final Music findMusicById(BaseDownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        if (likingAdapter == null) {
            return null;
        }
        List<Music> musicList = likingAdapter.getData();
        int size = musicList.size();
        if (size > 0) {
            for(Music music: musicList) {
                if (music != null) {
                    int id = music.getDownloadId();
                    if (id == 0) {
                        try {
                            id = music.getDownloadId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (id == downloadTask.getId()) {
                        return music;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 1011 is the request code onClick uses to open LikeManagerFragment. The list is reloaded
        // only when that screen returns result 2005.
        if (requestCode == 1011 && resultCode == 2005) {
            loadLikingList();
        }
    }

    @Override
    public void onPause2(BaseDownloadTask downloadTask) {
        // The holder is tried first; if the row is not visible, the song is found by scanning
        // download ids instead.
        LikingMusicHolder musicHolder = findHolder(downloadTask);
        Music music;
        if (musicHolder != null) {
            musicHolder.onPause2(downloadTask);
            music = musicHolder.getData();
        } else {
            music = findMusicById(downloadTask);
        }

        if (music == null) {
            return;
        }

        // The song is removed from the list. A debounced refresh is scheduled only if the adapter
        // reports that it removed something.
        if (likingAdapter.removeMusic(music)) {
            cancelAll();
        }
    }

    @Override
    public void onStart(BaseDownloadTask downloadTask) {
        LikingMusicHolder musicHolder = findHolder(downloadTask);
        if (musicHolder != null) {
            musicHolder.onStart(downloadTask);
        }
    }

    @Override
    public void onFinish(BaseDownloadTask downloadTask, String s, boolean b, int i, int i1) {
        LikingMusicHolder musicHolder = findHolder(downloadTask);
        if (musicHolder != null) {
            musicHolder.onFinish(downloadTask, s, b, i, i1);
        }
    }

    @Override
    public void onProgress(BaseDownloadTask downloadTask, int i, int i1) {
        // Updates are dropped while the list scrolls. Otherwise findHolder could rebind the whole
        // list mid-scroll; the next update after scrolling stops brings the row up to date.
        if (binding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        LikingMusicHolder musicHolder = findHolder(downloadTask);
        if (musicHolder != null) {
            musicHolder.onProgress(downloadTask, i, i1);
        }
    }

    @Override
    public void onError(BaseDownloadTask downloadTask, Throwable throwable) {

    }

    /**
     * When the download service connects, a debounced refresh runs; a disconnect is ignored.
     */
    public FileDownloadConnectListener downloadStateListener = new FileDownloadConnectListener() {
        @Override
        public void connected() {
            cancelAll();
        }

        @Override
        public void disconnected() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
        likingDataSource = new MusicDownloadRepository();
        libraryRepository = DatabaseManager.getInstance().getDaoSession();
        // Every listener added here has a matching remove in onDestroy; keep the two in pairs when
        // changing either.
        MusicTaskManager.getInstance().addListener(this);
        MusicTaskManager.getInstance().addTaskListener(this);

        FileDownloader.getImpl().addServiceConnectListener(downloadStateListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicTaskManager.getInstance().removeListener(this);
        MusicTaskManager.getInstance().removeTaskListener(this);

        FileDownloader.getImpl().removeServiceConnectListener(downloadStateListener);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        // Guards against a stale position that falls outside the current data.
        if (position >= likingAdapter.getData().size()) {
            return;
        }

        // The tapped song is captured by both menu listeners below, so each acts on the row that
        // opened the popup.
        Music music = (Music) baseQuickAdapter.getData().get(position);
        androidx.appcompat.widget.PopupMenu popup = PopupMenuHelper.createPopupMenu(getActivity(), v);
        Menu menu = popup.getMenu();

        MenuItem addPlayList = menu.add(SongMenuAction.ADD_PLAY_LIST.titleId)
            .setIcon(SongMenuAction.ADD_PLAY_LIST.iconId);
        addPlayList.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class,
                    PlayListSelectFragment.bundleForMusic(music));
                // Returning false leaves the menu item click unconsumed.
                return false;
            }
        });

        MenuItem delete = menu.add(SongMenuAction.DELETE.titleId)
            .setIcon(SongMenuAction.DELETE.iconId);

        delete.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                deleteMusicFromLibrary(music);
                return false;
            }
        });
        popup.show();
    }

    /**
     * The song is removed from the play service first, then saved through the repository on an IO
     * thread. For each emitted song its download is deleted. On completion the row is removed, the
     * DAO session is cleared, the count is updated and a MusicHolder event is posted.
     */
    public final void deleteMusicFromLibrary(Music music_) {
        if (music_ == null) {
            return;
        }

        playService.removeMusic(music_);
        likingDataSource.saveOne(music_).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new TaggedEvent<Music>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    likingAdapter.removeMusic(music_);
                    libraryRepository.clear();
                    likingAdapter.notifyDataSetChanged();
                    binding.countText.setText(
                        getString(StringRes.app_plus_play_list_local_songs_count, likingAdapter.getData().size()));
                    AppEventBus.getInstance().post(new MusicHolder(music_));
                }

                @Override
                public void onNext(Music music) {
                    super.onNext(music);
                    MusicTaskManager.getInstance().deleteDownload(music);
                }
            });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (position >= likingAdapter.getData().size()) {
            return;
        }

        Music music = likingAdapter.getItem(position);

        int state = NetworkUtils.getNetworkType(getAppContext());
        // The Wi-Fi dialog applies only when the tapped song is not already active in the task
        // manager. Confirming clears the preference and runs the same three steps as below.
        if (AppPrefs.isWifiDownloadOnly() && state == 4 && !MusicTaskManager.getInstance().isActive(music)) {
            PlayDialogs.showDownloadWifiDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrefsHelper.setBoolean("WIFI_DOWNLOAD_ONLY", false);

                    MusicTaskManager.getInstance().cancelDownload(music);

                    likingAdapter.notifyItemChanged(position, 0);

                    binding.downloadIcon.setSelected(MusicTaskManager.getInstance().hasPendingWork());
                }
            }, true);
            return;
        } else if (state == 0) {
            //没有网络
            Toast.makeText(getAppContext(),StringRes.app_plus_common_no_network,Toast.LENGTH_SHORT).show();
        }
        // The task manager's cancelDownload is called with the tapped song. The row is rebound
        // with payload 0, and the header icon is re-synced with pending work.
        MusicTaskManager.getInstance().cancelDownload(music);

        likingAdapter.notifyItemChanged(position, 0);

        binding.downloadIcon.setSelected(MusicTaskManager.getInstance().hasPendingWork());
    }


    @Subscribe
    public void onEvent(GenreModel model) {
        hideYoutubeImportBanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the helper, which reacts only to its own request code.
        LikingPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onDownloadStart(Downloadable downloadable) {
        // A download start and a download stop both go through the same debounced refresh.
        cancelAll();
    }

    @Override
    public void onUpdateProgress(BaseDownloadTask downloadTask, int i, int i1) {

    }

    @Override
    public void onDownloadStop(Downloadable downloadable) {
        cancelAll();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.iv_download) {
            onDownloadAllAction();
        } else if (id == ResourceIds.iv_manager) {
            // 打开收藏的管理
            startForResult(LikeManagerFragment.newInstance(false), 1011);
        } else if (id == ResourceIds.youtube_import_layout) {
            LikingPermissionHelper.requestAccountPermission(this);
        } else if (id == ResourceIds.youtube_import_close) {
            hideYoutubeImportBanner();
            // The stored close flag keeps setupRecyclerAndListeners from showing the banner again.
            PrefsHelper.setBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKING_CLOSE", true);
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {

    }
}
