/*
 * Concrete binding for the shared list layout. The short constructor has mapBindings fill three
 * slots: the root plus the divider and the recycler. The long one passes the divider (cast only to
 * View) and the RecyclerView to RecyclerBinding and keeps the LinearLayout root itself. No
 * variables are bound, so the flag methods only record a pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class RecyclerBindingImpl extends RecyclerBinding  {


  public long mDirtyFlags = -1L;

  public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.common_divider, 1);
    sViewsWithIds.put(R.id.common_recycler, 2);
  }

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

  public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The divider comes from slot 1 and the recycler from slot 2, matching the id table above.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
