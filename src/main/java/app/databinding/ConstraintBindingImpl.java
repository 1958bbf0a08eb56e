/*
 * Concrete binding for a layout whose single mapped view is a ConstraintLayout root. The
 * two-argument constructor asks mapBindings for a one-slot array and hands it to the array
 * constructor. That constructor takes slot 0 as rootLayout, clears its tag, registers the binding
 * on the root view and marks the binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConstraintBindingImpl extends ConstraintBinding  {


  /**
   * Starts with every bit set, so hasPendingBindings is true before any rebind has run; the
   * constructor then replaces the value through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ConstraintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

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
      // Only bit 0 is set here, and requestRebind() is called after the lock is released.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public ConstraintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
