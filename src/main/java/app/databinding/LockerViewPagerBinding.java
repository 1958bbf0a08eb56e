/*
 * A binding for a layout whose root is itself a LockerViewPager, kept as the single final field
 * set in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.LockerViewPager;

public abstract class LockerViewPagerBinding extends ViewDataBinding {

  public final LockerViewPager lockerViewPager;

  public LockerViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LockerViewPager lockerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockerViewPager = lockerViewPager;
  }
}
