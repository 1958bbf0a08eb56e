/*
 * Data binding for a layout with one TextView and no variables. The constructor maps the root,
 * keeps the TextView as desTextView and marks the binding dirty. executeBindings only clears that
 * mark.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SubscriptionHeaderBindingImpl extends SubscriptionHeaderBinding  {


  /**
   * -1 sets every bit, so the binding counts as pending from construction; invalidateAll narrows
   * it to bit 1, and executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings fills a one-slot array from the root; with no includes and no id table, nothing
   * but slot 0 is found.
   */
  public SubscriptionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The root TextView (tv_des) is index 0, the only view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no child bindings, so pending depends only on this binding's own flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public SubscriptionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    this.desTextView.setTag(null);
    setRootTag(root);
    // Sets the flag and asks for a first rebind through requestRebind.
    invalidateAll();
  }

}
