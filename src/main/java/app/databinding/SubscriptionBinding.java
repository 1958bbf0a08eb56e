/*
 * Base type for the subscription screen binding; subclasses pass the list and toolbar views up,
 * and the constructor stores them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_subscription: the toolbar and the list of subscriptions.
 */
public abstract class SubscriptionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * Takes the RecyclerView before the Toolbar, so callers pass arguments in that order whatever
   * slots they come from.
   */
  public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
