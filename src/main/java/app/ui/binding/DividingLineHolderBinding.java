/*
 * Abstract data-binding base for the dividing-line holder layout. Its static inflate methods
 * inflate LayoutRes.app_plus_holder_dividing_line through ViewDataBinding.inflateInternal and cast
 * the result to this type. The three-argument form supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class DividingLineHolderBinding extends ViewDataBinding {

    public DividingLineHolderBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DividingLineHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DividingLineHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // subclass of DividingLineHolderBinding.
        return (DividingLineHolderBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_dividing_line, root, attachToRoot, bindingComponent);
    }


}
