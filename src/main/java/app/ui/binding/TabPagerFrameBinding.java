/*
 * Abstract binding holding a SmartTabLayout, a FrameLayout container and a ViewPager, each stored
 * as passed by a subclass constructor. It registers no included bindings and declares no inflate
 * method, so instances come from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerFrameBinding extends ViewDataBinding {

    public TabPagerFrameBinding(Object bindingComponent, View root, int localFieldCount
                                   , SmartTabLayout tabLayout, FrameLayout container, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
    }

    // views
    public final SmartTabLayout tabLayout;
    public final FrameLayout container;
    public final ViewPager viewPager;
}
