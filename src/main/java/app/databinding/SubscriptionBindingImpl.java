/*
 * Concrete binding for fragment_subscription. The short constructor maps three slots from the
 * root, and the long one hands the recycler and toolbar to SubscriptionBinding and keeps the
 * LinearLayout root. The dirty flag only records a pending rebind, since executeBindings sets no
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class SubscriptionBindingImpl extends SubscriptionBinding  {


  public long mDirtyFlags = -1L;

  public SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Count 3 covers the root LinearLayout at index 0 plus toolbar and recycler_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The toolbar takes slot 1 and the list slot 2; the casts in the long constructor rely on
    // these indexes.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // views
  public final android.widget.LinearLayout rootLayout;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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

  public SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes first because SubscriptionBinding takes the RecyclerView before the Toolbar.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
