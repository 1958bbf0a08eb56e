/*
 * PagerAdapter over a list of prebuilt views: each page is the view at its position, added to the
 * container when instantiated and removed when destroyed. The view itself is the page key, so
 * isViewFromObject is an identity check.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    public List<View> views;

    public BannerPagerAdapter() {
        this.views = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Replaces the contents in place, so the adapter keeps the same list object.
     */
    public void setViews(List<View> views_in) {
        views.clear();
        views.addAll(views_in);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
