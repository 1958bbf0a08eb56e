/*
 * Builds the song item binding. mapBindings fills a seven-slot array from the root tag and six
 * ids. The constructor casts slots 1 to 6 to the base parameter types and keeps the root
 * LinearLayout from slot 0 in rootLayout. The root is then tagged with this binding and one dirty
 * bit is set. No expressions are bound, so executeBindings only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SongItemBinding extends SongItemBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * iv_cover is slot 1, tv_name 2, tv_author 3, iv_like 4, iv_favorite 5 and iv_menu 6, with slot
   * 0 reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.iv_cover, 1);
    sViewsWithIds.put(ResourceIds.tv_name, 2);
    sViewsWithIds.put(ResourceIds.tv_author, 3);
    sViewsWithIds.put(ResourceIds.iv_like, 4);
    sViewsWithIds.put(ResourceIds.iv_favorite, 5);
    sViewsWithIds.put(ResourceIds.iv_menu, 6);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public SongItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers the root plus six ids; a new id needs a map entry and a higher count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is cover, favorite, like, menu, author, name, so the slots are read as 1, 5,
    // 4, 6, 3, 2. The three ImageButton slots share one type, so swapping two of their indexes
    // would not throw.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is the root; a root that is not a LinearLayout makes this cast throw.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit, meaning rebind everything, because the local field count is 0.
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
