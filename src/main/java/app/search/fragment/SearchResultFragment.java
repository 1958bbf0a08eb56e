/*
 * Builds a two-tab pager of song and playlist search results for one source, chosen by the
 * KEY_IS_YOUTUBE argument set in newInstance. Each tab reuses a child fragment already held by the
 * child fragment manager or creates a new one. It then pairs that fragment with a presenter for
 * the YouTube or SoundCloud source of that kind. The tab list is built only once per instance, so
 * later initData calls leave the pager untouched.
 */
package app.search.fragment;

import android.os.Bundle;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.TabPagerBinding;
import app.search.pager.SearchPagerAdapter;
import app.search.history.SoundCloudMusicSource;
import app.search.history.SoundCloudPlayListSource;
import app.search.history.YouTubeMusicSource;
import app.search.history.YouTubePlayListSource;
import app.plus.ui.dialog.TabItem;
import app.search.presenter.PlayListSearchPresenter;
import app.search.presenter.SongSearchPresenter;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment<TabPagerBinding> {
    public ArrayList<TabItem> tabList;
    public boolean isYoutube;

    public static SearchResultFragment newInstance(boolean isYoutube) {
        Bundle args = new Bundle();
        // Same key that initData reads back; its value is also handed on to the children's
        // newInstance as isYoutube.
        args.putBoolean("KEY_IS_YOUTUBE", isYoutube);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_search_result;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            isYoutube = getArguments().getBoolean("KEY_IS_YOUTUBE");
        }
        if (tabList == null) {
            tabList = new ArrayList<>();
            // Looking up an existing child first means a fragment the child manager already holds,
            // for example after recreation, is reused rather than duplicated.
            SongSearchFragment songSearchFragment = findChildFragment(SongSearchFragment.class);
            if (songSearchFragment == null) {
                songSearchFragment = SongSearchFragment.newInstance(isYoutube);
            }
            if (isYoutube) {
                // The presenter is not stored here. It is built with the fragment as its view, and
                // a fresh one is made during setup even when the fragment was reused.
                new SongSearchPresenter(new YouTubeMusicSource(), songSearchFragment);
            } else {
                new SongSearchPresenter(new SoundCloudMusicSource(), songSearchFragment);
            }
            PlayListSearchFragment playListSearchFragment = findChildFragment(PlayListSearchFragment.class);
            if (playListSearchFragment == null) {
                playListSearchFragment = PlayListSearchFragment.newInstance(isYoutube);
            }
            if (isYoutube) {
                new PlayListSearchPresenter(new YouTubePlayListSource(), playListSearchFragment);
            } else {
                new PlayListSearchPresenter(new SoundCloudPlayListSource(), playListSearchFragment);
            }
            // Tab order is fixed: songs first, playlists second.
            tabList.add(new TabItem(getString(R.string.app_plus_play_list_tab_local), songSearchFragment));
            tabList.add(new TabItem(getString(R.string.app_plus_play_list), playListSearchFragment));
            // Uses the child fragment manager so the tab fragments are nested under this fragment.
            SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), tabList);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setViewPager(binding.viewPager);
        }
    }
}
