package c.m.a.a.alarm.adapter;

import androidx.fragment.app.Fragment;

import b.m.a.g_2;
import b.m.a.j_2;

import java.util.List;

public class FragmentTabAdapter extends j_2 {

    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTabAdapter(g_2 fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int a() {
        // Page count comes from fragments alone.
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        // Null titles give empty tab titles; otherwise titles must be at least as long as
        // fragments.
        return titles == null ? "" : titles.get(position);
    }
}
