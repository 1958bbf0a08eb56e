/*
 * Abstract binding for a layout of a FrameLayout holding a RecyclerView; a concrete subclass finds
 * the views and passes them in, and the constructor keeps the frame and the list (the recyclerView
 * argument) in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public AbstractRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                   FrameLayout frame, RecyclerView recyclerView, TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.list = recyclerView;
    }

    public final FrameLayout frame;
    public final RecyclerView list;
}
