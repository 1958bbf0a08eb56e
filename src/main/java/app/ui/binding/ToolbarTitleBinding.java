/*
 * Holds a toolbar and its title TextView as public final fields, set once in the constructor after
 * the base binding is built with the given component, root view and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final TextView titleText;

    public ToolbarTitleBinding(Object component, View view, int localFieldCount, ImageView updateBadge, LinearLayout toolName, Toolbar toolbar, TextView titleText) {
        super(component, view, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
