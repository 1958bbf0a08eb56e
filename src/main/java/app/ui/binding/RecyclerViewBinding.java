/*
 * Abstract binding whose layout exposes a single RecyclerView, stored as given by a subclass;
 * RecyclerListBinding passes its root view, slot 0, as that recycler.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount
                                  , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    // views
    public final RecyclerView recyclerView;
}
