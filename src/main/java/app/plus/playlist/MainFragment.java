/*
 * Builds the four-tab main screen: a pager of home, search, library and me fragments, reusing any
 * child fragments already present. onCreate captures the host MainActivity. The pager reports page
 * changes to that activity, and onHiddenChanged uses it to show or hide the mini player.
 * setCurrentTab and getCurrentTabIndex use the tab order fixed in initTabs, 0 through 3.
 */
package app.plus.playlist;

import android.content.Intent;
import android.os.Bundle;

import app.audio.model.FlagHolder;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.plus.ui.dialog.BaseFragment;
import app.plus.ui.dialog.TabItem;
import app.plus.ui.dialog.TabPagerAdapter;
import app.search.fragment.SearchRecommendFragment;
import app.search.history.RecommendBackgrounds;
import app.search.presenter.SearchPresenter;
import app.ui.binding.NoSlidePagerBinding;

import app.bus.AppEventBus;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import java.util.ArrayList;

public class MainFragment extends BaseFragment<NoSlidePagerBinding> {
    /**
     * Set in onCreate; initTabs and onHiddenChanged assume it is non-null.
     */
    public MainActivity activity;

    /**
     * Stores the launching intent in the arguments under FRAGMENT_INTENT, which Android restores
     * with the fragment after recreation.
     */
    public static MainFragment newInstance(Intent intent) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putParcelable("FRAGMENT_INTENT", intent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_main;
    }

    @Override
    public void initData() {
        initTabs();
    }

    public int getCurrentTabIndex() {
        // Falls back to the first tab before the view binding exists.
        if (binding == null || binding.pager == null) return 0;
        return binding.pager.getCurrentItem();
    }

    public final void initTabs() {
        ArrayList<TabItem> fragmentList = new ArrayList<>();

        // Uses a child returned by findChildFragment and builds a new one only when it returns
        // null; the same pattern follows for every tab.
        TrendingFragment frag1 = findChildFragment(TrendingFragment.class);
        if (frag1 == null) frag1 = new TrendingFragment();

        SearchRecommendFragment frag2 = findChildFragment(SearchRecommendFragment.class);
        if (frag2 == null) frag2 = new SearchRecommendFragment();
        final SearchPresenter presenter = new SearchPresenter(new RecommendBackgrounds(), frag2);

        // The order of adding fixes the indexes: home 0, search 1, library 2, me 3.
        fragmentList.add(new TabItem(getString(StringRes.app_plus_main_tab_home), frag1));
        fragmentList.add(new TabItem(getString(StringRes.app_plus_main_tab_search), frag2));

        LibraryFragment frag3 = findChildFragment(LibraryFragment.class);
        if (frag3 == null) frag3 = new LibraryFragment();
        fragmentList.add(new TabItem(getString(StringRes.app_plus_main_tab_library), frag3));

        MeFragment frag4 = findChildFragment(MeFragment.class);
        if (frag4 == null) frag4 = new MeFragment();
        fragmentList.add(new TabItem(getString(StringRes.app_plus_main_tab_me), frag4));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.pager.setAdapter(pagerAdapter);

        binding.pager.addOnPageChangeListener(activity);

        // With four pages the farthest neighbour is 3 away, so a limit of 4 keeps every tab alive
        // and switching never rebuilds one.
        binding.pager.setOffscreenPageLimit(4);
    }

    public void setCurrentTab(int position){
        // Skips the jump when the view is gone or the pager is already on that page; false
        // switches without the scroll animation.
        if (binding != null && binding.pager != null && binding.pager.getCurrentItem() != position) {
            binding.pager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        if (activity == null) {
            throw new RuntimeException("MainFragment only added to MainActivity");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment hides the mini player and posts FlagHolder(true); showing it
        // reverses both.
        activity.toggleMiniPlayer(!hidden);
        AppEventBus.getInstance().post(new FlagHolder(hidden));
    }
}
