/*
 * Abstract binding holding a RecyclerView and a Toolbar passed in by a subclass constructor and
 * stored as given. It registers no included bindings and has no inflate method of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {

    public ToolbarRecyclerBinding2(Object bindingComponent, View root, int localFieldCount
                                      , RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    // views
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
}
