/*
 * Serves a fixed list of ready-made views as pager pages. Each page's key is the view itself.
 * setViews copies the given views into the adapter's own list.
 */
package app.plus.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    public List<View> views = new ArrayList<>();

    @SuppressWarnings("NullableProblems")
    @Override
    public Object instantiateItem(ViewGroup container, int p) {
        // Android's addView throws if the view still has a parent. A page must therefore be
        // removed by destroyItem before the pager instantiates it again.
        container.addView(views.get(p));
        return views.get(p);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int p, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The list is replaced in place and no change notification is sent from here.
     */
    public void setViews(List<View> views) {
        this.views.clear();
        this.views.addAll(views);
    }
}
