/*
 * Abstract binding holding a SmartTabLayout and a ViewPager handed in by a subclass;
 * TabPagerLayoutBinding supplies them from slots 1 and 2 of its bindings array, and there are no
 * includes to register.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
                              , SmartTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // views
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
}
