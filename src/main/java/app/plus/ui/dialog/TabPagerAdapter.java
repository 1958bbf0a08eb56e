package app.plus.ui.dialog;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabPagerAdapter extends b.m.a.j_2 {
    public List<TabItem> tabs;

    public TabPagerAdapter(b.m.a.g_2 fm, List<TabItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int a() {
        // A null list counts as zero tabs. Positions index the list directly, so its order is the
        // tab order.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment c(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public CharSequence a(int position) {
        return tabs.get(position).title;
    }
}
