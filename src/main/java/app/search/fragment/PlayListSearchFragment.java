/*
 * Shows online playlist search results in a paged list, using a YouTube or SoundCloud adapter
 * chosen by the inherited isYoutube flag. The presenter arrives through onValue and is driven by
 * search and onLoadMoreRequested. It answers through the PlayListListView methods, which replace
 * rows, append rows or finish paging on the adapter. A tap on the favorite icon goes to the
 * presenter's showPlayList and then schedules a debounced redraw. When the icon is already
 * selected, a confirmation dialog comes first.
 */
package app.search.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.search.view.OnlinePlayListSearchView;
import app.search.view.PlayListListView;
import app.util3.TaskUtils;
import app.util2.Navigator;
import app.util2.PlayDialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.search.adapter.SoundCloudSearchPlayListAdapter;
import com.selvatra.sleep.music.plus.search.adapter.YouTubeSearchPlayListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PlayListSearchFragment extends SearchResultBaseFragment implements PlayListListView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public Subscription playListLoader;
    public OnlinePlayListSearchView presenter;
    public List<IPlayList> playLists = new ArrayList<>();

    /**
     * Static forwarder used from the dialog's click listener; it adds no logic of its own.
     */
    public static void refreshPlayLists(PlayListSearchFragment fList) {
        fList.reloadPlayLists();
    }

    public static OnlinePlayListSearchView getPresenter(PlayListSearchFragment fList) {
        return fList.presenter;
    }

    /**
     * The isYoutube choice goes into the arguments Bundle under KEY_IS_YOUTUBE, so it is kept when
     * the system recreates the fragment.
     */
    public static PlayListSearchFragment newInstance(boolean isYoutube) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_YOUTUBE", isYoutube);
        PlayListSearchFragment fragment = new PlayListSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Both sources use the same item layout; only the adapter class differs.
        if (isYoutube) {
            return new YouTubeSearchPlayListAdapter(LayoutRes.app_plus_search_playlist_result_item, this.playLists);
        }
        return new SoundCloudSearchPlayListAdapter(LayoutRes.app_plus_search_playlist_result_item, this.playLists);
    }

    @Override
    public void retry() {
        // Retry reruns the last keyword with clear true, so the current rows are dropped and the
        // presenter is asked to refresh.
        search(true, this.keyword);
    }

    // Debounces list refreshes: cancels a pending one and schedules a new one.
    public final void reloadPlayLists() {
        // Disposing the pending Subscription first means a burst of calls yields one
        // notifyDataSetChanged, run 100L after the last call.
        TaskUtils.dispose(this.playListLoader);
        this.playListLoader = TaskUtils.runDelayed(100L, new Runnable() {
            @Override
            public void run() {
                PlayListSearchFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showPlayLists(List<IPlayList> playLists) {
        this.adapter.replaceData(playLists);
    }

    @Override
    public void addPlayLists(List<IPlayList> playLists) {
        this.adapter.addData(playLists);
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
        // Cancels a redraw that is still pending, so it cannot touch the adapter after
        // destruction.
        TaskUtils.dispose(this.playListLoader);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the favorite icon is handled here. A selected icon brings up a dialog whose strings
        // concern cancelling a favorite; an unselected icon calls the presenter at once.
        if (view.getId() == ResourceIds.search_playlist_result_item_favorite) {
            final IOnlinePlayList playList = (IOnlinePlayList) adapter.getData().get(position);
            if (view.isSelected()) {
                // Without a live activity no dialog is built, and the tap is dropped.
                if (PlayDialogs.isActivityAlive(getActivity())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(StringRes.app_plus_play_list_cancel_favorite_tips_title);
                    builder.setMessage(StringRes.app_plus_play_list_cancel_favorite_tips_des);
                    builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(StringRes.app_plus_common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming makes the same presenter call and debounced redraw as the
                            // unselected path below.
                            getPresenter(PlayListSearchFragment.this).showPlayList(playList);
                            refreshPlayLists(PlayListSearchFragment.this);
                        }
                    });
                    builder.show();
                    return;
                }
                return;
            }
            this.presenter.showPlayList(playList);
            reloadPlayLists();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hides the keyboard before opening the screen for the tapped playlist.
        hideSoftInput();
        Navigator.openPlayList(getActivity(), (IPlayList) this.adapter.getData().get(position));
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging asks with refresh false, unlike search(true, ...), so the current rows stay.
        this.presenter.onPlayListResult(false, this.keyword);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        this.binding.noSongsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHintVisible(boolean visible) {
        this.binding.noNetworkLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void search(boolean clear, String keyword) {
        // A null or empty keyword is ignored and the previous keyword is kept. With clear, the
        // rows are emptied and redrawn before the request, so old results are not shown while
        // loading.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            if (clear) {
                this.adapter.getData().clear();
                this.adapter.notifyDataSetChanged();
            }
            this.presenter.onPlayListResult(clear, keyword);
        }
    }

    @Override
    public void onValue(OnlinePlayListSearchView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        this.binding.loadingLayout.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
