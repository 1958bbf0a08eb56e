/*
 * Shows a horizontally paging banner with a row of dot indicators, one dot per banner entry. The
 * first setData creates the pager adapter, starts far into the pages and draws the dots. Later
 * page selections map the page number back to an entry index to move the selected dot.
 * scrollToNext advances one page when auto scroll is on, and a bind with a non-null payload list
 * triggers it.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.databinding2.DrawableIds;
import app.plus.banner.BannerPagerAdapter;
import app.ui.binding.BannerBinding;
import app.util2.ScreenUtil;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.BannerUIType;

import java.util.List;

public class OnlineBannerHolder extends BaseQuickHolder<BannerUIType, BannerBinding> implements ViewPager.OnPageChangeListener {

    public BannerPagerAdapter pagerAdapter;

    public OnlineBannerHolder(BannerBinding binding) {
        super(binding);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page numbers run past the entry count, so the modulo maps them back to an entry; with 3
        // entries, page 3001 selects dot 1.
        selectIndicator(position % data.getData().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void scrollToNext(){
        if (!pagerAdapter.isAutoScroll()){
            return;
        }
        if ( data.getData().size() <= 0){
            return;
        }
        int next = binding.viewPager.getCurrentItem() + 1;
        // Wraps to page 0 once the next page would reach the adapter's count.
        if (next >= pagerAdapter.getCount()) {
            next = 0;
        }
        binding.viewPager.setCurrentItem(next);
    }

    public final void addIndicators() {
        binding.dotContainer.removeAllViews();
        int count = this.data.getData().size();
        int currentItem = binding.viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            final int size = ScreenUtil.dpToPx(8.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.rightMargin = size;
            view.setBackgroundResource(DrawableIds.app_plus_common_white_dot_selector);
            binding.dotContainer.addView(view, layoutParams);
            // Each dot is 8dp square with an 8dp right gap, and the one matching the current page
            // modulo count starts selected. With no entries the loop never runs, so the modulo is
            // never evaluated.
            view.setSelected(currentItem % count == i);
        }
    }

    @Override
    public void bind(BannerUIType data, List<Object> payloads) {
        // Only a null payload list reaches the base bind; any non-null list, empty or not, just
        // advances the pager one page.
        if (payloads == null) {
            super.bind(data, payloads);
        }else {
            scrollToNext();
        }
    }


    @Override
    public void setData(BannerUIType data) {
        super.setData(data);
        // Adapter, page listener and dots are created once per holder, so later setData calls keep
        // the entries the pager was first given.
        if (pagerAdapter == null) {
            pagerAdapter = new BannerPagerAdapter(data.getData());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(this);
            // Starts at entries × 1000, for example page 4000 for 4 entries, which is index 0
            // modulo 4, so the first dot is the selected one.
            binding.viewPager.setCurrentItem(data.getData().size() * 1000);
            addIndicators();
        }
    }

    public final void selectIndicator(int selectedIndex) {
        final int indicatorsCount = binding.dotContainer.getChildCount();
        if (indicatorsCount <= 0) return;
        for (int i = 0; i < indicatorsCount; i++) {
            binding.dotContainer.getChildAt(i).setSelected(selectedIndex == i);
        }
    }

}
