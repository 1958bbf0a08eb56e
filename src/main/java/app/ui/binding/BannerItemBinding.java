/*
 * Abstract data-binding holder for a banner item layout that keeps a FrameLayout, an ImageView and
 * a TextView in public final fields. Its inflate overloads inflate
 * LayoutRes.app_plus_layout_banner_item through ViewDataBinding.inflateInternal and cast the
 * binding it returns to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class BannerItemBinding extends ViewDataBinding {

    public final FrameLayout coverFrame;

    public final ImageView coverImage;

    public final TextView titleText;

    public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout coverFrame, ImageView coverImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverFrame = coverFrame;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    /**
     * Passes DataBindingUtil's process-wide default component, which may be null, to the
     * four-argument overload.
     */
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's binding is a subclass of this type; with
        // attachToRoot true the inflated view is added to root.
        return (BannerItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_layout_banner_item, root, attachToRoot, component);
    }
}
