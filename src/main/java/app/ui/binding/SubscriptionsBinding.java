/*
 * Holds a subscriptions screen's RecyclerView and toolbar as public final fields, assigned once in
 * the constructor after the base binding is built.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubscriptionsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public SubscriptionsBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
