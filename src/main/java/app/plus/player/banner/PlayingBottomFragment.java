/*
 * Bottom sheet listing the play queue. It fills the adapter from PlayQueue on creation, appends
 * further pages through fetchMore, and keeps the adapter and queue in step when items are removed
 * or the list is cleared. Tapping an item builds a watch URL from the item's path, hands it to the
 * listener and marks that index as current. updateList runs after each change to move the playing
 * highlight and refresh the count in the header.
 */
package app.plus.player.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.music.online.PlayListSource2;
import app.music.online.PlayQueue;
import app.plus.ui.dialog.BaseBottomSheetFragment;
import app.ui.binding.ListHeaderBinding;
import app.ui.list.LoadMoreLightView;

import c.m.a.a.observer.DefaultObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.play.PlayingBottomAdapter;

import java.util.List;

public class PlayingBottomFragment extends BaseBottomSheetFragment<ListHeaderBinding>
        implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    public static PlayingBottomFragment newInstance() {
        return new PlayingBottomFragment();
    }

    public PlayingBottomAdapter adapter;
    public OnUrlSelectedListener listener;

    @Override
    public void initView() {
        binding.iconView.setOnClickListener(this);
        adapter = new PlayingBottomAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new LoadMoreLightView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // A null or empty queue leaves the list empty and the header untouched.
        List<Music> playList = PlayQueue.getInstance().getQueueList();
        if (playList != null && playList.size() > 0) {
            adapter.replaceData(playList);
            adapter.notifyDataSetChanged();
            updateList();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_playing_bottom;
    }

    /**
     * Each fetched page is appended. Completion ends the loading state only if it is still
     * showing, and an error marks the load as failed.
     */
    public final void loadMore() {
        PlayQueue.getInstance().fetchMore(new DefaultObserver<List<Music>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onNext(List<Music> musicList) {
                super.onNext(musicList);
                if (musicList != null && musicList.size() > 0) {
                    adapter.addData(musicList);
                    adapter.notifyDataSetChanged();
                    updateList();
                }
            }

            @Override
            public void onError(Throwable e) {
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * The highlight comes from PlayQueue's current index, and the header shows the adapter's item
     * count.
     */
    public final void updateList() {
        adapter.setPlayingPosition(PlayQueue.getInstance().getCurrentIndex(), false);
        adapter.notifyDataSetChanged();
        binding.headerText.setText(getString(StringRes.app_plus_play_list_count, adapter.getData().size()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.iv_clear) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // The queue's source is reset with 0 and null along with the adapter data.
            PlayQueue.getInstance().setSource(0, (PlayListSource2) null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The adapter and queue drop the same position so their indices stay aligned; removing
        // from only one would shift every later item.
        if (id == ResourceIds.iv_remove) {
            this.adapter.remove(position);
            PlayQueue.getInstance().removeAt(position);
            updateList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Music item = this.adapter.getItem(position);
        if (item == null) return;
        // Without a listener nothing happens, not even the current-index change.
        if (listener != null) {
            listener.onUrlSelected("https://m.youtube.com/watch?v=" + item.getPath());
            PlayQueue.getInstance().setCurrentIndex(position);
            updateList();
        }
    }

    /**
     * When the source has no more items, load-more is switched off and ended, and true hides the
     * end footer.
     */
    @Override
    public void onLoadMoreRequested() {
        boolean hasMore = PlayQueue.getInstance().sourceHasMore();
        if (hasMore) {
            loadMore();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        }
    }

    public void setListener(OnUrlSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnUrlSelectedListener {
        void onUrlSelected(String url);
    }
}
