/*
 * Holds the ring screen's tab strip, pager and toolbar as final typed fields, set once by the
 * constructor in that order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class RingLayoutBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public final Toolbar toolbar;

  public RingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }
}
