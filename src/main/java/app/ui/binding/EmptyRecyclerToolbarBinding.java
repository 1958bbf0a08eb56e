/*
 * Abstract base binding for a layout with a RecyclerView and a Toolbar. Its constructor forwards
 * only the binding component, root view and local field count to ViewDataBinding, and the class
 * declares no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyRecyclerToolbarBinding extends ViewDataBinding {

    public EmptyRecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
