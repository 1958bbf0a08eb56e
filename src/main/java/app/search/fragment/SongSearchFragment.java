/*
 * Shows song search results from YouTube or SoundCloud in a paged list, with the source chosen by
 * the inherited isYoutube flag. A presenter set through onValue serves search and load-more
 * requests, then calls back through SongListView to fill or extend the adapter. A row tap plays
 * the song through the play service or opens it as a YouTube page. Child taps mark a favorite,
 * start a download or open a popup menu. Downloads go through StoragePermissionHelper, with
 * selectedMusic carrying the chosen song until downloadMusic runs.
 */
package app.search.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.audio.model.AlbumModel;
import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.download.MusicTaskManager;
import app.event2.TaggedEvent;
import app.model2.SongMenuAction;
import app.plus.playlist.PlayListSelectFragment;
import app.search.view.SongListView;
import app.search.view.SongSearchView;
import app.ui.dialog.PopupMenuHelper;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util.PrefsHelper;
import app.util3.ShareHelper;

import app.bus.AppEventBus;
import app.util.analytics.AnalyticsLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.main.adapter.YouTubeOnlineMusicAdapter;
import com.selvatra.sleep.music.plus.search.adapter.SoundCloudSearchAdapter;
import com.selvatra.sleep.music.plus.service.PlayService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongSearchFragment extends SearchResultBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SongListView, SharedPreferences.OnSharedPreferenceChangeListener {
    public SongSearchView presenter;
    public Music selectedMusic;
    public List<Music> songs = new ArrayList<>();

    /**
     * Static forwarders for the anonymous menu listeners; each one only delegates to an instance
     * member.
     */
    public static void toggleFavorite(SongSearchFragment fSearch, Music music) {
        fSearch.updateFavorite(music);
    }

    public static void requestDownload(SongSearchFragment fSearch, Music music) {
        fSearch.startDownload(music);
    }

    public static PlayService getPlayService(SongSearchFragment songSearchFragment) {
        return songSearchFragment.playService;
    }

    public static SongSearchFragment newInstance(boolean isYoutube) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_YOUTUBE", isYoutube);
        SongSearchFragment fragment = new SongSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so preference changes redraw the list
        // only while the fragment exists.
        PrefsHelper.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (isYoutube) {
            // The YouTube adapter is built empty and then given songs through replaceData; the
            // SoundCloud adapter gets songs in its constructor.
            BaseQuickAdapter<Music, BaseViewHolder> onlineMusicAdapter = new YouTubeOnlineMusicAdapter();
            onlineMusicAdapter.replaceData(songs);
            return onlineMusicAdapter;
        }
        return new SoundCloudSearchAdapter(LayoutRes.app_plus_search_result_item, songs);
    }

    @Override
    public void retry() {
        // Reruns the last keyword with clear true, which empties the rows and re-enables paging.
        search(true, this.keyword);
    }

    public void downloadMusic() {
        // selectedMusic is set by startDownload before the permission check; when it is null, a
        // permission result starts nothing.
        if (selectedMusic == null) {
            return;
        }
        MusicTaskManager.getInstance().startDownload(getActivity(), selectedMusic);
    }

    public void requestStoragePermission() {
        // Shows an explanation first; its Runnable asks the helper again, which loops back through
        // onRequestPermissionsResult.
        PermissionUtils.requestPermission(getActivity(), StringRes.app_plus_permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                StoragePermissionHelper.requestStoragePermission(SongSearchFragment.this);
            }
        });
    }

    public void showStoragePermissionDenied() {
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_storage_content);
    }

    public final void updateFavorite(Music music) {
        // Flips the stored favorite state in the database, then applies MusicUtils.toggleFavorite
        // to the same song. Callers redraw the adapter afterwards.
        if (DatabaseManager.getInstance().isFavorite(music)) {
            DatabaseManager.getInstance().removeFavorite(music);
        } else {
            DatabaseManager.getInstance().addFavorite(music);
        }
        MusicUtils.toggleFavorite(music);
    }

    @Override
    public void addMusic(List<Music> musicList) {
        this.adapter.addData(musicList);
    }

    @Override
    public void endLoadMore() {
        this.adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFailed() {
        this.adapter.loadMoreFail();
    }

    @Override
    public void loadMoreComplete() {
        this.adapter.loadMoreComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        PrefsHelper.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedEvent event) {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to Music before the id checks, so this holds for any child click. Each
        // action matches either of two view ids.
        final Music music = (Music) adapter.getData().get(position);
        int id = view.getId();
        if (id == ResourceIds.iv_favorite || id == ResourceIds.search_result_item_favorite) {
            updateFavorite(music);
            this.adapter.notifyDataSetChanged();
        } else if (id == ResourceIds.iv_menu || id == ResourceIds.search_result_item_more) {
            PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), view);
            Menu menu = popupMenu.getMenu();
            // The download entry appears only when AppPrefs.isSupported() is true and the song is
            // not finished.
            if (AppPrefs.isSupported() && !music.isFinished()) {
                menu.add(SongMenuAction.DOWNLOAD.titleId).setIcon(SongMenuAction.DOWNLOAD.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every menu listener returns false, which leaves the click to the menu's
                        // default handling.
                        requestDownload(SongSearchFragment.this, music);
                        return false;
                    }
                });
            }
            boolean favorite = DatabaseManager.getInstance().isFavorite(music);
            // The favorite entry's title and icon show the state at the moment the menu opens;
            // tapping it toggles the favorite and redraws.
            menu.add(favorite ? StringRes.app_plus_common_favorite_added : StringRes.app_plus_play_list_favorite).setIcon(favorite ? DrawableIds.app_plus_ic_favorite : SongMenuAction.FAVORITE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    toggleFavorite(SongSearchFragment.this, music);
                    SongSearchFragment.this.adapter.notifyDataSetChanged();
                    return false;
                }
            });
            // Play-next is offered only for songs that canPlayMusic accepts; if the play service
            // is null, the tap does nothing.
            if (MusicUtils.canPlayMusic(music)) {
                menu.add(SongMenuAction.PLAY_NEXT.titleId).setIcon(SongMenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        PlayService service = getPlayService(SongSearchFragment.this);
                        if (service != null) {
                            service.addMusicAfterCurrent(music);
                        }
                        return false;
                    }
                });
            }
            menu.add(SongMenuAction.ADD_PLAY_LIST.titleId).setIcon(SongMenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.bundleForMusic(music));
                    return false;
                }
            });
            menu.add(SongMenuAction.SHARE.titleId).setIcon(SongMenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Shares the app's promotional text with a fixed link filled into the string,
                    // not anything about the chosen song.
                    ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content, "https://play.google.com/store/apps/details?id=com.example.sleepmusic&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
                    return false;
                }
            });
            popupMenu.show();
        } else if (id == ResourceIds.search_result_item_like || id == ResourceIds.iv_like) {
            // The like ids lead to the same permission-checked download path as the menu's
            // download entry.
            startDownload(music);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // While playService is null nothing happens, not even hiding the keyboard.
        if (playService != null) {
            hideSoftInput();
            Music music = (Music) this.adapter.getData().get(position);
            // A playable song is inserted at the current position and a new AlbumModel is posted
            // on the bus. Any other song opens as a mobile YouTube watch URL built from getPath().
            if (MusicUtils.canPlayMusic(music)) {
                playService.insertMusicAtCurrent(music);
                AppEventBus.getInstance().post(new AlbumModel());
                return;
            }
            Navigator.openYoutubePlaylist(getActivity(), "https://m.youtube.com/watch?v=" + music.getPath());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging asks with refresh false, so the current rows stay.
        this.presenter.onSearchResult(false, this.keyword);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores any request code but its own.
        StoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other preference key is ignored.
        if ("DOWN_ENABLE".equals(key)) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void search(boolean clear, String keyword) {
        // Empty keywords are ignored. With clear, the rows are emptied and load-more is
        // re-enabled, because an earlier query may have ended paging through loadMoreEnd. Each
        // accepted search logs one analytics event, whose name differs by source.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            if (clear) {
                this.adapter.getData().clear();
                this.adapter.notifyDataSetChanged();
                this.adapter.setEnableLoadMore(true);
            }
            this.presenter.onSearchResult(clear, keyword);
            if (isYoutube) {
                AnalyticsLogger.logEvent(getAppContext(), "搜索YT");
            } else {
                AnalyticsLogger.logEvent(getAppContext(), "搜索SC");
            }
        }
    }

    public final void startDownload(Music music) {
        // The song is stored first because the permission result can arrive later, and
        // downloadMusic reads selectedMusic at that point.
        this.selectedMusic = music;
        StoragePermissionHelper.requestStoragePermission(this);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        binding.noSongsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMusicList(List<Music> musicList) {
        this.adapter.replaceData(musicList);
    }

    @Override
    public void setHintVisible(boolean visible) {
        binding.noNetworkLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onValue(SongSearchView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        binding.loadingLayout.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
