/*
 * Builds the binding for a dialog layout with a progress area and a customized panel. mapBindings
 * fills a thirteen-slot array from the root tag and twelve ids. The constructor casts each slot to
 * the type the base constructor expects and keeps the root FrameLayout in rootLayout. The root is
 * then tagged with this binding and one dirty bit is set. No expressions are bound, so
 * executeBindings only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class ProgressDialogBinding extends ProgressDialogBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow the order of the puts: progress_layout is 1, custom_progress is 2, and so on up
   * to customized_flowlayout at 12. Slot 0 stays reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.progress_layout, 1);
    sViewsWithIds.put(ResourceIds.custom_progress, 2);
    sViewsWithIds.put(ResourceIds.custom_progress_text, 3);
    sViewsWithIds.put(ResourceIds.customized_layout, 4);
    sViewsWithIds.put(ResourceIds.guideline1, 5);
    sViewsWithIds.put(ResourceIds.customized_bottom_bg, 6);
    sViewsWithIds.put(ResourceIds.customized_title_txt, 7);
    sViewsWithIds.put(ResourceIds.customized_desc_txt, 8);
    sViewsWithIds.put(ResourceIds.customized_skip_txt, 9);
    sViewsWithIds.put(ResourceIds.customized_btn_wrapper, 10);
    sViewsWithIds.put(ResourceIds.customized_btn, 11);
    sViewsWithIds.put(ResourceIds.customized_flowlayout, 12);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public ProgressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 covers slots 0 to 12; adding an id needs both a new put and a higher count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. For example, the ProgressBar is
    // bindings[2], the Button is bindings[11], and the last argument is the ConstraintLayout from
    // bindings[1] (progress_layout). A wrong index compiles but throws ClassCastException when the
    // view type differs.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.Button) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 is the root view itself. If the layout's root were not a FrameLayout, this cast would
    // throw.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices because the local field count passed above is 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings write under, so a check
        // sees the latest flag.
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
