/*
 * A pager adapter that serves fragments and titles straight from a list of TabItem; a null list
 * gives zero pages.
 */
package app.plus.ui.dialog;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<TabItem> tabs;

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm, List<TabItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one, and FragmentPagerAdapter keeps
        // created pages in the manager; a position outside the list throws.
        return tabs.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
