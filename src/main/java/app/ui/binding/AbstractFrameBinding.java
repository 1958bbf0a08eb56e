/*
 * Base binding whose single view reference is a FrameLayout, set once in the constructor after the
 * ViewDataBinding superclass receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;

    public AbstractFrameBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameRoot) {
        super(bindingComponent, root, localFieldCount);
        this.frameRoot = frameRoot;
    }

}
