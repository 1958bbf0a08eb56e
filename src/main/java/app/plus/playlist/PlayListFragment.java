/*
 * Shows the library's playlists in a grouped, expandable list and reacts to playback and event-bus
 * changes. onCreate creates a PlayListPresenter that reports back through the PlayListListView
 * callbacks showPlayLists, showError and showPlayListCreated. initData builds the adapter and asks
 * the presenter to load, passing isLocalOnly. Events that change the data reload at once, or set
 * pendingRefresh while the fragment is not both resumed and visible; onResume and
 * setUserVisibleHint later act on that flag. Row and child-view clicks are routed by item type,
 * entity class or view id to navigation, popup menus, YouTube import or playback through the bound
 * playService.
 */
package app.plus.playlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.audio.model.GenreModel;
import app.audio.model.PlayListHolder2;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.home.presenter.PlayListListView;
import app.home.presenter.PlayListPresenter;
import app.home.presenter.PlayListView;
import app.model.ExpandableGroup;
import app.model2.SongMenuAction;
import app.music.online.PlayListFactory;
import app.plus.player.banner.FloatWindowManager;
import app.plus.ui.dialog.BaseDialogBuilder;
import app.plus.ui.dialog.BaseServiceFragment;
import app.plus.ui.dialog.ToolbarFragment;
import app.ui.binding.AbstractListBinding;
import app.ui.dialog.AddPlaylistDialog;
import app.ui.dialog.PopupMenuHelper;
import app.util.youtube.YouTubeImportManager;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util.PrefsHelper;

import app.util.analytics.AnalyticsLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.data.ILocalPlayList;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.main.adapter.PlayListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 播放列表主界面
 */

public class PlayListFragment extends BaseServiceFragment<AbstractListBinding> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, PlayListListView {

    /**
     * Created once by initAdapter; the null checks elsewhere cover callbacks and events that
     * arrive before initData.
     */
    public PlayListAdapter playListAdapter;
    /**
     * Created in onCreate and replaceable through onValue; reloadPlayLists and the create dialog
     * call it without a null check, so it must exist before initData runs.
     */
    public PlayListView presenter;

    /**
     * True when a reload was skipped because the fragment was paused or not visible;
     * reloadPlayLists clears it.
     */
    public boolean pendingRefresh = false;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_my_library;
    }

    @Override
    public void initData() {
        initAdapter();
        reloadPlayLists();
    }

    @Override
    public void onPlayServiceConnected() {
        // Brings the row selection in line with whatever the service is already playing once it
        // binds.
        onMusicChanged(playService.getCurrentMusic());
    }

    public void showAccountDialog() {
        // Uses the same guard and order as MeFragment.startAccountSync on the shared manager, so
        // an import running from either screen blocks a second one.
        if (YouTubeImportManager.getInstance().isImporting()) return;
        YouTubeImportManager.getInstance().setImporting(true);
        YouTubeImportManager.getInstance().setPendingImport(false);
        YouTubeImportManager.getInstance().startYouTubeImport(this);
    }

    /** Passed to the presenter when loading; LocalPlayListFragment2 returns true. */
    public boolean isLocalOnly() {
        return false;
    }

    /**
     * 适配器初始化
     */
    public final void initAdapter() {
        // The null check makes repeated calls harmless; the fragment listens both for whole-row
        // clicks and for clicks on views inside rows.
        if (playListAdapter == null) {
            playListAdapter = new PlayListAdapter();
            playListAdapter.setOnItemClickListener(this);
            playListAdapter.setOnItemChildClickListener(this);
            binding.recyclerView.setAdapter(playListAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public final void refreshSelection() {
        if(playListAdapter != null)
            playListAdapter.updateSelection();
    }

    @Override
    public void onValue(PlayListView value) {
        // Lets the presenter side swap in the PlayListView this fragment talks to.
        presenter = value;
    }

    public final void playCurrentService() {
        if(playService != null) {
            playService.resume();
        }
    }

    public void showAddPlayListDialog() {
        Activity activity = getActivity();
        // No dialog is shown for a missing or finishing activity, which has no usable window.
        if(activity == null || activity.isFinishing()) return;

        BaseDialogBuilder dialog = new AddPlaylistDialog(getActivity());
        dialog.setCallback(new BaseDialogBuilder.Callback() {
            @Override
            public void onValue(Object value) {
                String playListNmae = String.valueOf(value);
                // A blank or whitespace-only name such as "   " trims to empty, so a toast is
                // shown and nothing is created.
                if (TextUtils.isEmpty(playListNmae) || TextUtils.isEmpty(playListNmae.trim())) {
                    Toast.makeText(getAppContext(),
                            StringRes.app_plus_play_list_name_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.createPlayList(playListNmae);
            }
        });
        dialog.setCancelable(true);
        dialog.show(getActivity());
    }

    public void showCreatePlayListPermissionRationale() {
        PermissionUtils.requestPermission(getActivity(), StringRes.app_plus_permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                // The retry re-enters PlayListPermissionHelper, which imports if the permission is
                // now held or asks again.
                PlayListPermissionHelper.requestPlayListPermission(PlayListFragment.this);
            }
        });
    }

    public void reloadPlayLists() {
        // Passes isLocalOnly to the presenter; clearing pendingRefresh means one reload satisfies
        // any number of deferred events.
        presenter.setLoading(isLocalOnly());
        pendingRefresh = false;
    }

    public void showPermissionDenied() {
        // Shown when the system will no longer prompt, with no retry attached.
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_account);
    }

    @Override
    public void showPlayLists(List<MultiItemEntity> dataList) {
        // A null or empty result leaves the list already on screen untouched; otherwise the rows
        // are replaced and every group is expanded.
        if(dataList != null && dataList.size() > 0) {
            playListAdapter.replaceData(dataList);
            playListAdapter.expandAll();
        }
    }

    @Override
    public void showError(String error) {
        // The presenter's error text is placed into the already-existed message, so it shows as a
        // duplicate-name notice.
        Toast.makeText(getAppContext(),
                getString(StringRes.app_plus_play_list_already_existed, error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStopped() {
        if(playListAdapter != null) {
            playListAdapter.updateSelection();
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        // This callback, onStopped, onPlayStop and onMusicChanged only refresh the highlighted
        // row, never the data.
        refreshSelection();
    }

    @Override
    public void onPlayListChanged() {
        if (playListAdapter != null) {
            // Redraws all rows without reloading from the presenter.
            playListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the import manager with this fragment, which launched the import.
        YouTubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PlayListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onAction();
    }

    @Subscribe
    public void onEvent(TaggedEvent taggedEvent) {
        String tag = taggedEvent.getTag();
        // TextUtils.isEmpty also catches a null tag, which would otherwise throw in the string
        // switch.
        if (TextUtils.isEmpty(tag)) return;

        switch (tag) {
            case "RECENT_PLAY_ADD_EVENT":
                if (playListAdapter != null) {
                    // Hands off to the adapter's clearRecentPlay instead of doing a full reload.
                    playListAdapter.clearRecentPlay();
                }
                break;
            case "RECENT_PLAY_UPDATE_EVENT":
            case "MUSIC_FAVORITE_EVENT":
                if (playListAdapter != null && playListAdapter.getData().size() > 0) {
                    // Rebinds every row with payload 1, a partial update that keeps the current
                    // data instead of reloading it.
                    playListAdapter.notifyItemRangeChanged(0, playListAdapter.getItemCount(), 1);
                }
                break;
            default:
                // Any other tag needs a reload; when the fragment is paused or not visible, the
                // reload waits in pendingRefresh for onResume or setUserVisibleHint.
                if(isResumed() && getUserVisibleHint()) {
                    reloadPlayLists();
                }
                else {
                    pendingRefresh = true;
                }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the branches that need it use the entity; their instanceof checks also reject a
        // null entity.
        MultiItemEntity entity = playListAdapter.getItem(position);

        int i = view.getId();
        if (i == ResourceIds.add_playlist_btn) {
            showAddPlayListDialog();
        }
        else if (i == ResourceIds.playlist_sort_btn) {
            if (entity instanceof ExpandableGroup) {
                ExpandableGroup group = (ExpandableGroup) entity;
                // Groups are told apart by their title string resource, so only the
                // custom-playlists group opens the manager in custom mode.
                boolean isCustom = group.groupIndex == StringRes.app_plus_play_list_custom_title;
                Navigator.navigateToFragment(getActivity(), PlayListManagerFragment.class,
                        PlayListManagerFragment.newArguments(isCustom));
            }
        }
        else if (i == ResourceIds.iv_play_list_menu) {
           if (entity instanceof PlayList) {
                showPlayListMenu((PlayList)entity, view);
            }
            else if (entity instanceof OnlinePlayList) {
                showOnlinePlayListMenu((OnlinePlayList)entity, view);
            }
        }
        else if (i == ResourceIds.iv_play) {
           if (entity instanceof IPlayList) {
                playPlayList((IPlayList)entity);
            }
            else {
                // Rows that are not an IPlayList play under the LOCAL_PLAY_LIST_ID key through
                // playPlayList(null).
                playPlayList(null);
            }
        }
        else if (i == ResourceIds.library_youtube_import) {
            // The import needs GET_ACCOUNTS first; the helper calls showAccountDialog once it is
            // held.
            PlayListPermissionHelper.requestPlayListPermission(this);
        }
        else if (i == ResourceIds.youtube_import_close) {
            // The close choice is persisted, then the list is reloaded so the presenter can build
            // it with the flag set.
            PrefsHelper.setBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE", true);
            reloadPlayLists();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejects positions past the end of the data before reading the item.
        if (playListAdapter.getData().size() <= position) return;
        MultiItemEntity entity = playListAdapter.getItem(position);
        if (entity == null) return;

        // Item types are checked before the playlist interfaces, so -4 always opens offline music
        // and -1 the create dialog, whatever else the row implements.
        if (entity.getItemType() == -4) {
            Navigator.navigateToFragment(getActivity(), ToolbarFragment.class,
                    ToolbarFragment.createArguments(OfflineMusicFragment.class, StringRes.app_plus_play_list_local_music));
        }
        else if (entity.getItemType() == -1) {
            showAddPlayListDialog();
        }
        else if (entity instanceof ILocalPlayList) {
            ILocalPlayList playList = (ILocalPlayList) entity;
            // A local playlist of DOWNLOAD type opens the download page and logs an analytics
            // event instead of opening a playlist screen.
            if (playList.getPlayListType() == LocalPlayListType.DOWNLOAD) {
                AnalyticsLogger.logEvent(getAppContext(), "从offline页进入下载中心的次数");
                Navigator.openDownloadPage(getActivity(), null, false);
            }
            else {
                Navigator.openPlayList(getActivity(), playList);
            }
        }
        else if (entity instanceof IOnlinePlayList) {
            IOnlinePlayList playList = (IOnlinePlayList) entity;
            Navigator.openPlayList(getActivity(), playList);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper only acts on request code 9, the code PlayListPermissionHelper asks with.
        PlayListPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a reload that was deferred while the fragment was paused or hidden.
        if (pendingRefresh) {
            reloadPlayLists();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs a deferred reload once the fragment becomes visible to the user.
            if (pendingRefresh) {
                reloadPlayLists();
            }
        }
    }

    @Override
    public void showPlayListCreated(PlayList playList) {
        Toast.makeText(getAppContext(),
                playList.getName(), Toast.LENGTH_SHORT).show();
        // The list is reloaded so the new playlist appears, and its screen is opened at once.
        reloadPlayLists();
        Navigator.openPlayList(getActivity(), playList);
    }

    @Override
    public void onPlayStop() {
        if (playListAdapter != null)
            playListAdapter.updateSelection();
    }

    @Override
    public void onMusicChanged(Music music) {
        // Without a bound service there is no current track, so the selection is left as is.
        if (playService == null) return;
        if (playListAdapter != null)
            playListAdapter.updateSelection();
    }

    public final void showPlayListMenu(final PlayList playList, View view) {
        // Custom playlists get three entries (add to playlist, add songs and delete); other local
        // types get only the first two.
        if (playList == null) return;
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), view);

        Menu menu = popupMenu.getMenu();

        menu.add(SongMenuAction.ADD_PLAY_LIST.titleId).setIcon(SongMenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Offers this playlist's songs for adding to another playlist.
                Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class,
                        PlayListSelectFragment.createArgs((ArrayList<Music>) playList.getMusics()));
                return false;
            }
        });

        menu.add(SongMenuAction.ADD_SONG.titleId).setIcon(SongMenuAction.ADD_SONG.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Navigator.navigateToFragment(getActivity(), SelectPlayListFragment.class,
                        SelectPlayListFragment.newArguments(playList.getPlayListId()));
                return false;
            }
        });

        if (playList.getPlayListType() == LocalPlayListType.CUSTOM) {
            menu.add(SongMenuAction.DELETE.titleId).setIcon(SongMenuAction.DELETE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    final Activity activity = getActivity();
                    // The confirmation dialog needs a live activity; returning false leaves the
                    // menu click unconsumed.
                    if (activity == null || activity.isFinishing()) return false;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(StringRes.app_plus_play_list_delete_title);
                    builder.setMessage(StringRes.app_plus_play_list_delete_content);
                    builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }

                    });
                    builder.setPositiveButton(StringRes.app_plus_common_delete, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Deletion runs on the io scheduler, and its result is delivered on
                            // the main thread to a new TaggedEvent subscriber.
                            MusicUtils.deletePlaylists(playList)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new TaggedEvent());
                        }

                    });
                    builder.show();
                    return false;
                }
            });
        }

        popupMenu.show();
    }

    @Subscribe
    @Override
    public void onEvent(String event) {
        // Only the local-only subclass refreshes its local playlist when new music is added.
        if (isLocalOnly() && TextUtils.equals(event, "NEW_MUSIC_ADDED")) {
            playListAdapter.refreshLocalPlayList();
        }
    }

    @Subscribe
    public void onEvent(PlayListHolder2 playListHolder) {
        if (playListAdapter != null) {
            // Updates the single playlist carried by the event instead of reloading the list.
            playListAdapter.updatePlayList(playListHolder.playList);
        }
    }

    @Subscribe
    public void onEvent(GenreModel genreModel) {
        // Reloads at once, without the visibility deferral used for TaggedEvent.
        reloadPlayLists();
    }

    public final void showOnlinePlayListMenu(final OnlinePlayList playList, View view) {
        // Online playlists offer only deletion, confirmed through the same dialog as local ones
        // and removed through deleteOnlinePlaylists.
        if (playList == null) return;
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), view);

        Menu menu = popupMenu.getMenu();

        menu.add(SongMenuAction.DELETE.titleId).setIcon(SongMenuAction.DELETE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) return false;

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(StringRes.app_plus_play_list_delete_title);
                builder.setMessage(StringRes.app_plus_play_list_delete_content);
                builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }

                });
                builder.setPositiveButton(StringRes.app_plus_common_delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MusicUtils.deleteOnlinePlaylists(playList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new TaggedEvent());
                    }

                });
                builder.show();
                return false;
            }
        });

        popupMenu.show();
    }

    public void playPlayList(IPlayList playList) {
        if(playService == null) return;
        String uniquePlayListId;
        // A null playlist uses the fixed LOCAL_PLAY_LIST_ID key, so it is compared like any other
        // list.
        if (playList != null) {
            uniquePlayListId = playList.getUniqueKey();
        } else {
            uniquePlayListId = "LOCAL_PLAY_LIST_ID";
        }
        // Tapping play on the list that is already playing never restarts it: with the float
        // window shown, playback resumes; otherwise the play screen is opened.
        if (TextUtils.equals(AppPrefs.getPlayingListId(), uniquePlayListId)) {
            if (FloatWindowManager.getInstance().isFloatViewShown()) {
                playCurrentService();
            } else {
                Navigator.notifyOpenPlayAction(getActivity());
            }
        } else {
            // A different list replaces the service's queue through PlayListFactory, with position
            // argument 0.
            playService.setPlayList(PlayListFactory.create(playList), null, 0);
        }
    }

}
