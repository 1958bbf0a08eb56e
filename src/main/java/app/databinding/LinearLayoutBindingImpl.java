/*
 * Concrete binding for a layout with only a LinearLayout root, mapped into a one-slot array and
 * passed up to LinearLayoutBinding as its root field; dirty flags start fully set and are reset to
 * 1 by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LinearLayoutBindingImpl extends LinearLayoutBinding  {


  public long mDirtyFlags = -1L;

  public LinearLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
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

  public LinearLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]);
    // Here this.root is the inherited LinearLayout field, while the bare root on the next line is
    // the constructor's View parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
