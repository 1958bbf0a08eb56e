/*
 * Abstract binding for an online section holder: a RelativeLayout title row, a title TextView, a
 * see-more TextView, a RecyclerView and a plain View, each stored once by the constructor. The
 * inflate overloads inflate LayoutRes.app_plus_holder_online_common through
 * ViewDataBinding.inflateInternal and cast the binding returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;

public abstract class HolderOnlineCommonBinding extends ViewDataBinding {

    public final View onlineItemLine;

    public final RecyclerView recyclerView;

    public final RelativeLayout titleLayout;

    public final TextView tvSeeMore;

    public final TextView tvTitle;

    public HolderOnlineCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, View onlineItemLine, RecyclerView recyclerView, RelativeLayout titleLayout, TextView tvSeeMore, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineItemLine = onlineItemLine;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.tvSeeMore = tvSeeMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Passes DataBindingUtil's default component, which may be null, to the overload below.
     */
    @NonNull
    public static HolderOnlineCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderOnlineCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the cast assumes the layout's
        // binding extends this class, as OnlineTitleImplBinding does.
        return (HolderOnlineCommonBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_common, root, attachToRoot, component);
    }
}
