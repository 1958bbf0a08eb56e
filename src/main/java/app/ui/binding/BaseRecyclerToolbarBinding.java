/*
 * Abstract binding base that exposes a RecyclerView and a Toolbar, assigned once from the views a
 * subclass maps out of its layout, as RecyclerToolbarBinding2 does.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;


    @NonNull
    public final Toolbar toolbar;


    /**
     * The recycler comes before the toolbar here, so subclasses must cast and pass their array
     * slots in that order.
     */
    public BaseRecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
