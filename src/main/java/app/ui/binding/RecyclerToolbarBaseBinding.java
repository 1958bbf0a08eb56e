/*
 * Abstract base binding that keeps a RecyclerView and a Toolbar as public final fields. Its
 * constructor sets them after forwarding the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
