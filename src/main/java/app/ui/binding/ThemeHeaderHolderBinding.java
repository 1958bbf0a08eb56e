/*
 * Abstract binding for a theme header holder that keeps a single FrameLayout; its inflate
 * overloads inflate LayoutRes.app_plus_theme_header_holder through ViewDataBinding.inflateInternal
 * and cast the result, the short form using DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class ThemeHeaderHolderBinding extends ViewDataBinding {

    public final FrameLayout headerFrame;

    public ThemeHeaderHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout headerFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerFrame = headerFrame;
    }

    @NonNull
    public static ThemeHeaderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThemeHeaderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Works when the layout's binding is a subclass such as ThemeHeaderImplBinding; with
        // attachToRoot true the new view is added to root.
        return (ThemeHeaderHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_theme_header_holder, root, attachToRoot, component);
    }
}
