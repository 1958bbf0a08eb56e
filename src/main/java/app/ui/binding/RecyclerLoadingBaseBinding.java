package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerLoadingBaseBinding extends ViewDataBinding {
  @NonNull
  public final AbstractEmptyBinding loadingLayout;
  @NonNull
  public final LinearBaseBinding emptyView;

  public RecyclerLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AbstractEmptyBinding loadingLayout, LinearBaseBinding emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    // Each included binding is marked as contained right after assignment, so its rebind requests
    // go through this binding. recyclerView is not stored.
    setContainedBinding(this.loadingLayout);
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);
  }
}
