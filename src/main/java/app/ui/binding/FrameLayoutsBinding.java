/*
 * Abstract base binding whose constructor takes three FrameLayouts but forwards only the binding
 * component, root view and local field count to ViewDataBinding. The class declares no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutsBinding extends ViewDataBinding {

    public FrameLayoutsBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout localFrame
            , FrameLayout localBottomFrame
            , FrameLayout scoreFrame
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
