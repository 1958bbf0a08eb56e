/*
 * Builds the search-music binding from a five-slot array in which slots 2 and 3 hold bindings for
 * two included layouts rather than views. Every lifecycle method forwards to those child bindings.
 * invalidateAll marks them dirty too, and hasPendingBindings asks them after checking its own
 * flag. executeBindings clears its own flag and then runs theirs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class SearchMusicBindingImpl extends SearchMusicBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 names the root as parent of the includes. The names, slots 2 and 3, and the layout
    // ids are matched by position, so the loading layout fills slot 2 and the no-network layout
    // fills slot 3.
    sIncludes.setIncludes(0, new String[]{"app_plus_common_loading_layout", "app_plus_common_no_network"},
        new int[]{2, 3},
        new int[]{LayoutRes.app_plus_common_loading_layout, LayoutRes.app_plus_common_no_network});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.no_songs_layout, 1);
    sViewsWithIds.put(ResourceIds.search_music_result_recycler, 4);
  }

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public SearchMusicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SearchMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the count of observed local fields handed to the parent. The included bindings are
    // cast from slots 2 and 3, and the plain views from slots 1 and 4.
    super(bindingComponent, root, 2
        , (LinearBaseBinding) bindings[2]
        , (NoNetworkBinding) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is nonzero, so hasPendingBindings reports work until executeBindings resets the
        // flag. Each included binding is invalidated as well before the rebind request.
        mDirtyFlags = 0x4L;
    }
    loadingLayout.invalidateAll();
    noNetworkLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // When this binding's own flag is clear, pending work in either included binding still counts.
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    if (noNetworkLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flag is cleared first, then each included binding runs its own pending work.
    executeBindingsOn(loadingLayout);
    executeBindingsOn(noNetworkLayout);
  }
}
