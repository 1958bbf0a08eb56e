/*
 * Builds a two-tab pager with the user's playlists first and an offline tab second. The offline
 * tab is a LocalPlayListFragment2 when AppPrefs.isSupported() is true, and otherwise an
 * OfflineMusicFragment; only in the second case is pendingReload set, so the next ArtistModel
 * event rebuilds the tabs once. A SearchModel event switches the pager to the second tab.
 */
package app.plus.playlist;

import android.view.View;

import app.audio.model.ArtistModel;
import app.audio.model.SearchModel;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.plus.ui.dialog.BaseFragment;
import app.plus.ui.dialog.TabItem;
import app.plus.ui.dialog.TabStatePagerAdapter;
import app.ui.binding.TabPagerFrameBinding;
import app.util2.AppPrefs;

import app.util.analytics.AnalyticsLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryFragment extends BaseFragment<TabPagerFrameBinding> {

    /**
     * Set only when the offline tab uses OfflineMusicFragment, and cleared after the single
     * rebuild.
     */
    public boolean pendingReload = false;

    @Override
    public View getRootView() {
        return binding.container;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_library;
    }

    @Override
    public void initData() {
        ArrayList<TabItem> tabItems = new ArrayList<>();
        // Reuses a child fragment the child FragmentManager already holds instead of creating a
        // second one.
        PlayListFragment playListFragment = findChildFragment(PlayListFragment.class);
        if (playListFragment == null) {
            playListFragment = new PlayListFragment();
        }
        tabItems.add(new TabItem(getString(StringRes.app_plus_main_library_tab_my_library), playListFragment));

        String localMusic= getString(StringRes.app_plus_main_library_tab_offline);
        if(AppPrefs.isSupported()){
            LocalPlayListFragment2 tmp = findChildFragment(LocalPlayListFragment2.class);
            if (tmp == null) {
                tmp = new LocalPlayListFragment2();
            }
            tabItems.add(new TabItem(localMusic, tmp));
        }else{
            pendingReload = true;
            OfflineMusicFragment tmp = findChildFragment(OfflineMusicFragment.class);
            if (tmp == null) {
                tmp = new OfflineMusicFragment();
            }
            tabItems.add(new TabItem(localMusic, tmp));
        }
        TabStatePagerAdapter mAdapter = new TabStatePagerAdapter(getChildFragmentManager(), tabItems);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchModel bean) {
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void setUserVisibleHint(boolean getUserVisibleHint) {
        super.setUserVisibleHint(getUserVisibleHint);
        if(getUserVisibleHint){
            //进入offline页的次数
            AnalyticsLogger.logEvent(getAppContext(), "\u8fdb\u5165offline\u9875\u7684\u6b21\u6570");
        }
    }

    @Subscribe
    public void onEvent(ArtistModel event){
        if(isAdded() &&
                pendingReload){
            // Saves the current tab index so the rebuild keeps the user on the same page.
            int index = binding.viewPager.getCurrentItem();
            initData();
            binding.viewPager.setCurrentItem(index);
            pendingReload = false;
        }
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }
}
