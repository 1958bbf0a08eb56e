package app.plus.ui.dialog;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabStatePagerAdapter extends b.m.a.k_2 {
    public List<TabItem> tabs;

    public TabStatePagerAdapter(b.m.a.g_2 fm, List<TabItem> tabs) {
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
    public Fragment c(int i) {
        return tabs.get(i).fragment;
    }

    @Override
    public CharSequence a(int position) {
        return tabs.get(position).title;
    }
}
