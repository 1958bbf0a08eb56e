/*
 * Presents the search landing page. It has a tappable search box that opens SearchFragment, and
 * recommendation rows whose taps are routed by item kind to a first-level category, a second-level
 * category or a playlist. Event-bus subscribers take in category data and send the page to
 * SearchFragment when a SearchResetEvent arrives.
 */
package app.search.fragment;

import android.view.View;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.SearchRecommendBaseBinding;
import app.audio.model.CategoryData;
import app.search.item.RecommendItem;
import app.search.model.SearchResetEvent;
import app.search.view.SearchBaseView;
import app.search.view.SearchPageView;
import app.util2.Navigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;

import app.util.analytics.AnalyticsLogger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchRecommendFragment extends BaseFragment<SearchRecommendBaseBinding> implements SearchPageView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_search_recommend;
    }

    @Override
    public void onValue(SearchBaseView presenter) {

    }

    @Override
    public void initData() {
        // Only the search box background gets a click listener here, and onClick matches it by its
        // id, search_recommend_top_edit_bg.
        binding.topEditBackground.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_recommend_top_edit_bg) {
            Navigator.navigateToFragment(getActivity(), SearchFragment.class, null);
        }
    }

    /**
     * Delivered on the main thread, so showGenres may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryData categoryData) {
        showGenres(categoryData.getOnlineTypes(), categoryData.getGenresType());
    }

    public final void showGenres(List<OnlineFirstType> onlineTypes, GenresFirstType genresType) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnalyticsLogger.logEvent(getActivity(), "搜索分类");
        // The cast assumes every row in the adapter is a RecommendItem.
        RecommendItem recommendItem = (RecommendItem) adapter.getData().get(position);
        // First-type items go straight to the category screen. Otherwise second-type is checked
        // before playlist, and an item that matches none of the three is ignored.
        if (!recommendItem.isFirstType()) {
            if (recommendItem.isSecondType()) {
                OnlineSecondType secondType = recommendItem.getSecondType();
                // A second type with exactly one playlist skips the list screen and opens that
                // playlist. With several it opens the second-type screen, and with zero nothing
                // happens.
                if (secondType.getPlayListData().size() == 1) {
                    PlayListData playListData = secondType.getPlayListData().get(0);
                    // Copies the category image onto the playlist object itself before opening it,
                    // so the opened playlist carries that image as its cover.
                    playListData.setCoverUrl(secondType.getImg());
                    Navigator.openPlayList(getActivity(), playListData);
                } else if (secondType.getPlayListData().size() > 1) {
                    Navigator.openOnlineSecondType(binding.getRoot().getContext(), secondType);
                }
            } else if (recommendItem.isPlayList()) {
                Navigator.openPlayList(getActivity(), recommendItem.getPlayList());
            }
        } else {
            Navigator.openOnlineFirstType(getActivity(), recommendItem.getFirstType());
        }
    }

    /**
     * With no thread mode given, this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onEvent(SearchResetEvent event) {
        Navigator.navigateToFragment(getActivity(), SearchFragment.class, null);
    }

}
