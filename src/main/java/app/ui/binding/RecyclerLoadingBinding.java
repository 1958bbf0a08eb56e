/*
 * Binds a FrameLayout root that includes two child layouts and holds a RecyclerView. mapBindings
 * resolves the two include tags into child bindings in slots 1 and 2 and maps the recycler id into
 * slot 3. The constructor hands these to the base and keeps slot 0 as rootLayout. Each dirty-flag
 * method also reaches both children: invalidating marks them, the pending check asks them, and
 * executeBindings runs their bindings after clearing its own flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;
import app.databinding2.LayoutRes;

public class RecyclerLoadingBinding extends RecyclerLoadingBaseBinding {

  /**
   * IncludedLayouts is sized to the slot count of 4. setIncludes(0, …) says the include tags sit
   * under the slot 0 view: app_plus_common_loading_layout fills slot 1 and app_plus_empty_view
   * fills slot 2, each created from the matching layout id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_plus_common_loading_layout", "app_plus_empty_view"},
            new int[] {1,2},
            new int[] {LayoutRes.app_plus_common_loading_layout,LayoutRes.app_plus_empty_view});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 3 comes after the two include slots; the constructor passes it to the base as the
    // RecyclerView.
    sViewsWithIds.put(ResourceIds.recyclerView, 3);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public RecyclerLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 covers the root, the two included bindings and the recycler, and must match the size given
    // to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 sets aside bits 0x1 and 0x2, so the invalidate-all bit here is 0x4.
    // Slot 2 fills emptyView and slot 1 fills loadingLayout.
    super(bindingComponent, root, 2
        , (AbstractEmptyBinding) bindings[2]
        , (LinearBaseBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Slot 0 is the root view; a root of any other type would make this cast throw.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's own bit; each child keeps separate flags, which the two calls
        // below reset.
        dirtyFlags = 0x4L;
    }
    emptyView.invalidateAll();
    loadingLayout.invalidateAll();
    // Because the children are contained, their rebind requests go through this binding, so this
    // one request covers all three.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first; a child can still be pending after this binding's own flags are
    // clear, so both children are asked before returning false.
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Runs after the own flags are cleared: the empty view first, then the loading layout, and
    // each child clears only its own flags.
    executeBindingsOn(emptyView);
    executeBindingsOn(loadingLayout);
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
