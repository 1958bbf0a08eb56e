/*
 * Builds the list item binding from an existing view tree. mapBindings fills a seven-slot array
 * from the root tag and the id map, and the constructor casts those slots into the base class
 * fields. The constructor then tags the root with this binding and marks it dirty. Because the
 * layout binds no expressions, executeBindings only clears the flag. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags and guard it with the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class ChatsItemBinding extends ChatsItemBaseBinding {

  /**
   * Null means the layout has no include tags to resolve, so every slot holds a plain view.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids start
   * at 1; for example, iv_cover maps to 1 and the constructor casts bindings[1] to the cover
   * image.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.iv_cover, 1);
    sViewsWithIds.put(ResourceIds.playlist_play_pause, 2);
    sViewsWithIds.put(ResourceIds.tv_title, 3);
    sViewsWithIds.put(ResourceIds.preview_first, 4);
    sViewsWithIds.put(ResourceIds.preview_second, 5);
    sViewsWithIds.put(ResourceIds.preview_third, 6);
  }

  public ChatsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root at 0 plus six ids. A new id needs both a map entry and a
    // higher count, or its index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ChatsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. The title comes from slot 3 but
    // is the last argument, and the root ConstraintLayout comes from slot 0. A wrong index
    // compiles but throws ClassCastException when the view type differs.
    super(bindingComponent, root, 0
        , (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root's layout tag, then setRootTag stores this binding on the root so
    // DataBindingUtil.getBinding can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The dirtyFlags initializer (all bits set) runs right after super returns; this call narrows
    // the flags to 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no local fields, 0x1 is the only bit in use and it means "rebind everything".
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules a later pass rather than running executeBindings now, so the bit
    // stays set until that pass clears it.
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
