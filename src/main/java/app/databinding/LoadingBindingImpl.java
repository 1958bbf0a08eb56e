/*
 * Concrete binding that maps its layout into a four-slot array: slot 0 is the root and slots 1 to
 * 3 come from the id table filled in the static block. The array constructor casts each slot to
 * its view type, passes them to LoadingBinding in that class's parameter order, then resets dirty
 * state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class LoadingBindingImpl extends LoadingBinding  {


  public long mDirtyFlags = -1L;

  public LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 4 covers slot 0 plus slots 1 to 3 from sViewsWithIds, so any added id needs a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.btn_reload_wrapper, 2);
    sViewsWithIds.put(R.id.btn_reload, 3);
  }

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

  public LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table, not argument order: R.id.btn_reload is slot 3 and becomes the
    // TextView argument, R.id.btn_reload_wrapper is slot 2 and becomes container.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.FrameLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ProgressBar) bindings[1]);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
