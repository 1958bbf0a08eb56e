/*
 * Abstract base binding that keeps one LinearLayout, container, as a public final field after
 * forwarding the binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    public SingleContainerBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
