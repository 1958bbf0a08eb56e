/*
 * Base binding for a stream quality row with a check box, title and subtitle. Static factories
 * inflate that row's layout and return its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class StreamQualityBase extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final TextView titleText;
    public final TextView subtitleText;

    public StreamQualityBase(Object _bindingComponent, View _root, int
            _localFieldCount, AppCompatCheckBox checkBox, TextView titleText,
                             TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public static StreamQualityBase inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot) {
        // Delegates to the overload below, using the default component registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StreamQualityBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                            Object component) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true. The cast throws ClassCastException if the binding created for that layout is not a
        // StreamQualityBase.
        return (StreamQualityBase) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_stream_quality, root, attachToRoot, component);
    }
}
