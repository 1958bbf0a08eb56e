/*
 * Builds a binding with three slots. youtube_import_txt fills slot 1 and youtube_import_close
 * fills slot 2, and both go to the base constructor as a TextView and an ImageView. The root
 * LinearLayout from slot 0 is kept in rootLayout. After tagging the root, the constructor sets one
 * dirty bit, and executeBindings only clears it because no expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class YoutubeImportBinding2 extends AbstractImageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.youtube_import_txt, 1);
    sViewsWithIds.put(ResourceIds.youtube_import_close, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public YoutubeImportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 covers the root plus two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public YoutubeImportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the ImageView first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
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
