/*
 * Builds the play list controller binding from a view tree. mapBindings fills a five-slot array
 * through the id map. The constructor passes slots 1 to 4 to the base fields and keeps the root
 * RelativeLayout from slot 0 in this class's own rootLayout field. It then tags the root with this
 * binding and sets one dirty bit. No expressions are bound, so executeBindings only clears that
 * bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlaylistControllerBinding extends PlaylistControllerBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * iv_arrow is slot 1, tv_playlist slot 2, playlist_sort_btn slot 3 and add_playlist_btn slot 4.
   * The constructor reads them as bindings[4], [1], [3], [2] to match the base parameter order.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.iv_arrow, 1);
    sViewsWithIds.put(ResourceIds.tv_playlist, 2);
    sViewsWithIds.put(ResourceIds.playlist_sort_btn, 3);
    sViewsWithIds.put(ResourceIds.add_playlist_btn, 4);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public PlaylistControllerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 covers the root at 0 plus four ids; a mapped slot at or above the count would fall outside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PlaylistControllerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Assigned after super because this field belongs to this class rather than the base; it must
    // be set before the setTag call below dereferences it.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, standing for a full rebind.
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
