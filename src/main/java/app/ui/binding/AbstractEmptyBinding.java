package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the empty-state binding; exposes the icon, the text and the LinearLayout container,
 * which EmptyBinding2 passes from its root slot.
 */
public abstract class AbstractEmptyBinding extends ViewDataBinding {
    public AbstractEmptyBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iv, LinearLayout container, TextView tv) {
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = iv;
        this.container = container;
        this.emptyText = tv;
    }

    public final AppCompatImageView emptyIcon;
    public final LinearLayout container;
    public final TextView emptyText;
}
