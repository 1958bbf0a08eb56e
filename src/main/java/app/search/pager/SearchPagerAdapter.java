/*
 * Feeds a fragment pager from a list of TabItem entries.
 */
package app.search.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.plus.ui.dialog.TabItem;

import java.util.List;

/**
 * One pager page per TabItem, and each tab supplies its own fragment and title.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    public List<TabItem> pages;

    public SearchPagerAdapter(FragmentManager fm, List<TabItem> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title has the same null guard and returns an empty string; getItem has no such
        // guard.
        return pages == null ? "" : pages.get(position).title;
    }
}
