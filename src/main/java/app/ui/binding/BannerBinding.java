/*
 * Declares the binding for the online banner layout: a CardView holding a ViewPager and a
 * LinearLayout of dots, exposed as fields. The plain inflate overload supplies the default
 * DataBindingComponent and delegates to the deprecated overload, which inflates the banner layout
 * through inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.LayoutRes;

public abstract class BannerBinding extends ViewDataBinding {

    public final LinearLayout dotContainer;

    public final CardView cardView;

    public final ViewPager viewPager;

    public BannerBinding(Object component, View view, int localFieldCount, LinearLayout linearLayout, CardView cardView, ViewPager viewPager) {
        super(component, view, localFieldCount);
        // The LinearLayout argument becomes dotContainer; the implementation passes the view with
        // id dot_container here.
        this.dotContainer = linearLayout;
        this.cardView = cardView;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_banner, root, attachToRoot, component);
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
