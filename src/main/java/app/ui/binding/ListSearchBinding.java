/*
 * Abstract binding for a search list layout. Of its constructor arguments it keeps only the two
 * included bindings, emptyView and loadingLayout, and registers each with setContainedBinding so
 * it is linked to this parent binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSearchBinding extends ViewDataBinding {

    public ListSearchBinding(Object bindingComponent, View root, int localFieldCount
                                , AbstractEmptyBinding emptyView, TextView titleText
                                , ImageView iconView, LinearBaseBinding loadingLayout
                                , LinearLayout listLayout, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
    }

    // views
    public final AbstractEmptyBinding emptyView;
    public final LinearBaseBinding loadingLayout;
}
