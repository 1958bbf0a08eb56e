/*
 * Declares the subscription header binding and its inflate entry points. The plain overload
 * supplies the default DataBindingComponent and delegates to the deprecated one, which inflates
 * app_plus_subscription_header through inflateInternal. The class exposes no view fields of its
 * own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class SubscriptionHeaderBinding extends ViewDataBinding {

    public SubscriptionHeaderBinding(Object component, View view, int localFieldCount, TextView desTextView) {
        super(component, view, localFieldCount);
    }

    @Deprecated
    public static SubscriptionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_subscription_header, root, attachToRoot, component);
    }

    public static SubscriptionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
