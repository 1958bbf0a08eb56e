/*
 * Abstract binding for a layout with a nested recycler view, an empty-state text and an included
 * loading layout. A subclass supplies every view from its bindings array, and the loading include
 * is registered with setContainedBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.NestedRecyclerView;

public abstract class NestedRecyclerBinding extends ViewDataBinding {

    public NestedRecyclerBinding(Object bindingComponent, View root, int localFieldCount
                                    , LinearLayout container, AppCompatImageView emptyImage
                                    , LinearBaseBinding loadingLayout, NestedRecyclerView recyclerView
                                    , TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.loadingLayout = loadingLayout;
        // Only loadingLayout is an included binding, so it alone is registered as contained; the
        // other arguments are plain views.
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    // views
    public final LinearLayout container;
    public final LinearBaseBinding loadingLayout;
    public final NestedRecyclerView recyclerView;
    public final TextView emptyText;
}
