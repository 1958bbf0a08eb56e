/*
 * Works like TabPagerAdapter but on FragmentStatePagerAdapter, which destroys off-screen page
 * fragments and keeps only their saved state.
 */
package app.plus.ui.dialog;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabStatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<TabItem> tabs;

    public TabStatePagerAdapter(androidx.fragment.app.FragmentManager fm, List<TabItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Index i maps directly to tabs, so a position beyond the list throws
        // IndexOutOfBoundsException.
        return tabs.get(i).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
