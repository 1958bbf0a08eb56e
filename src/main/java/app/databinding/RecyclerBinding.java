/*
 * Abstract binding base exposing a divider View and a RecyclerView as public final fields, each
 * assigned from its constructor argument after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final View divider;

  public final RecyclerView recycler;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recycler = recycler;
  }
}
