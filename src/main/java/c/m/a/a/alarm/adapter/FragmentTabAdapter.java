/*
 * Feeds a view pager from lists of fragments and titles that the caller supplies. The page count
 * comes from the fragment list, and each title comes from the same index, or is empty when no
 * title list is given.
 */
package c.m.a.a.alarm.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so later changes show only after the pager is notified.
     */
    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list throws IndexOutOfBoundsException here.
        return titles == null ? "" : titles.get(position);
    }
}
