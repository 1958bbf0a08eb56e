/*
 * Abstract base for a search result list. Subclasses supply the adapter, the search and the retry,
 * and this class wires the adapter to the recycler with load-more, item-click and child-click
 * listeners. The KEY_IS_YOUTUBE argument decides which search event the fragment answers:
 * SearchRequest when set and SearchItem when clear, so an instance reacts to only one of the two.
 * Both handlers call search with clear set to true.
 */
package app.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.R;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.list.LoadMoreDefaultView;
import app.ui.binding.SearchMusicBinding;
import app.search.model.SearchItem;
import app.search.model.SearchRequest;

import app.util.analytics.AnalyticsLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;

public abstract class SearchResultBaseFragment extends BaseServiceFragment<SearchMusicBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    public BaseQuickAdapter adapter;
    public String keyword;
    public boolean isYoutube;
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_search_result_base;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read on every initData, while the adapter setup below runs only once per instance. A
            // missing bundle leaves the flag false.
            isYoutube = bundle.getBoolean("KEY_IS_YOUTUBE");
        }
        if (adapter == null) {
            adapter = createAdapter();
            adapter.bindToRecyclerView(binding.searchResultRecycler);
            adapter.disableLoadMoreIfNotFullPage();
            // Load-more is fully configured here before setEnableLoadMore(true) switches it on.
            adapter.setLoadMoreView(new LoadMoreDefaultView());
            adapter.setOnLoadMoreListener(this, binding.searchResultRecycler);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
            adapter.setEnableLoadMore(true);
            binding.noNetworkLayout.noNetworkImage.setOnClickListener(this);
            binding.searchResultRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.searchResultRecycler.setAdapter(adapter);
            // Only the non-YouTube list gets this header row.
            if (!isYoutube) {
                headerView = View.inflate(getActivity(), R.layout.app_plus_search_header_sound_cloud, null);
                adapter.addHeaderView(headerView);
            }
        }
    }


    @Override
    public void onPlayServiceConnected() {

    }

    @Override
    public void onClick(View v) {
        // The no-network image doubles as the retry button.
        if (v.getId() == R.id.no_network_img) {
            retry();
        }
    }

    public abstract void retry();

    public abstract BaseQuickAdapter createAdapter();


    @Subscribe
    public void onSearch(SearchItem searchItem) {
        if (isYoutube) {
            return;
        }
        AnalyticsLogger.logEvent(getActivity(), "搜索SC");
        // Invalid items are still logged, but no search runs for them.
        if (searchItem.isValid()) {
            search(true, searchItem.getValue());
        }
    }

    @Subscribe
    public void onSearch(SearchRequest searchRequest) {
        if (!isYoutube) {
            return;
        }
        AnalyticsLogger.logEvent(getActivity(), "搜索YT");
        search(true, searchRequest.getKeyword());
    }

    public abstract void search(boolean clear, String keyword);
}
