/*
 * Abstract binding base for a layout that holds a toolbar and a FrameLayout; the toolbar is
 * exposed as a final field, set by a subclass constructor such as ToolbarFragmentBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;


    public BaseToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragment
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
