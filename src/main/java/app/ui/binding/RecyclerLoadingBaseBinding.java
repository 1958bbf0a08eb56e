/*
 * Base binding that holds two child bindings for included layouts, emptyView and loadingLayout.
 * Each child is registered as contained, so the child's rebind requests are routed to this parent
 * instead of being scheduled on their own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerLoadingBaseBinding extends ViewDataBinding {
  @NonNull
  public final AbstractEmptyBinding emptyView;
  @NonNull
  public final LinearBaseBinding loadingLayout;

  public RecyclerLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AbstractEmptyBinding emptyView, LinearBaseBinding loadingLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    // Registration follows the field assignment, so the child being registered is the one the
    // field holds.
    setContainedBinding(this.emptyView);
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
  }
}
