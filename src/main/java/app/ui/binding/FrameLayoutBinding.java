/*
 * Binds a layout whose only tracked view is its root FrameLayout, which is handed to the inherited
 * frameRoot field. Both the include map and the id map are null, so mapBindings fills only slot 0,
 * from the root tag. The dirty-flag methods set, report and clear a single bit, because there are
 * no expressions to evaluate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends AbstractFrameBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 gives an array that holds just the root; other views in the layout get no slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // frameRoot is inherited. This line needs it to already hold the slot 0 view.
    this.frameRoot.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Defers the work to a scheduled pass, so the 0x1 set above stays visible to
    // hasPendingBindings until executeBindings runs.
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
