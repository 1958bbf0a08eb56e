/*
 * Abstract binding that holds one NoSlideViewPager, stored by the constructor once the first three
 * arguments are passed to ViewDataBinding; no inflate method is defined here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.NoSlideViewPager;

public abstract class NoSlidePagerBinding extends ViewDataBinding {

    public final NoSlideViewPager pager;

    public NoSlidePagerBinding(Object _bindingComponent, View _root, int _localFieldCount, NoSlideViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
}
