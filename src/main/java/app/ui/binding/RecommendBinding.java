/*
 * Abstract binding for a recommend layout that holds two AppCompatImageViews, a ConstraintLayout,
 * a RecyclerView, a title TextView and the binding of an included layout. The constructor stores
 * them and registers the included binding with setContainedBinding, which links it to this binding
 * as its container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    /**
     * Binding of an included layout; it must be non-null because it is handed to
     * setContainedBinding() as soon as it is stored.
     */
    @NonNull
    public final LinearBaseBinding headerView;
    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * Of the two TextView arguments, only titleText is stored in a field.
     */
    public RecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconLeft, AppCompatImageView iconRight, LinearBaseBinding headerView, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView textView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.headerView = headerView;
        // Links headerView to this binding as its container; it reads the stored field, so it must
        // follow the assignment.
        setContainedBinding(this.headerView);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
