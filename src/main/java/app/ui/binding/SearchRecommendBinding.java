/*
 * Builds the search recommend binding from a view tree. mapBindings fills a five-slot array from
 * the root tag and four ids, and the constructor passes slots 1 to 4 to the base in its parameter
 * order. The root CoordinatorLayout from slot 0 is kept in this class's rootLayout. After tagging
 * the root, the constructor sets one dirty bit, which executeBindings later clears without
 * evaluating any expressions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SearchRecommendBinding extends SearchRecommendBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * search_recommend_top_edit_bg is slot 2, the slot the constructor passes as topEditBackground;
   * the icon and recycler take slots 3 and 4.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.search_recommend_title, 1);
    sViewsWithIds.put(ResourceIds.search_recommend_top_edit_bg, 2);
    sViewsWithIds.put(ResourceIds.search_recommend_icon, 3);
    sViewsWithIds.put(ResourceIds.search_recommend_recycler, 4);
  }

  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public SearchRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 covers the root at 0 plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SearchRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is icon, recycler, title, background, so the slots are read as 3, 4, 1, 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // The root CoordinatorLayout is kept in this class; the cast throws if the layout's root has
    // another type.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use, since no local fields are tracked.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
