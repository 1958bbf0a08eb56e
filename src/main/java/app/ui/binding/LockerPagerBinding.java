/*
 * Abstract binding whose single view is a LockerViewPager, stored by the constructor after the
 * three ViewDataBinding arguments are passed up; it defines no inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.LockerViewPager;

public abstract class LockerPagerBinding extends ViewDataBinding {

    public final LockerViewPager lockerPager;

    public LockerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LockerViewPager lockerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockerPager = lockerPager;
    }
}
