/*
 * Concrete binding for the music taste screen whose views BaseMusicTasteBinding takes, rooted at a
 * FrameLayout. The constructor maps the root and ten views found by id into an eleven-slot array.
 * It casts the slots into the base constructor's order, keeps the root and marks itself for
 * rebind. executeBindings has no expressions to evaluate and only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class MusicTasteBinding extends BaseMusicTasteBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The numbers are slots in the bindings array, from progress_layout at 1 to
        // customized_flowlayout at 10, not resource values.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.progress_layout, 1);
        viewsWithIds.put(ResourceIds.custom_progress, 2);
        viewsWithIds.put(ResourceIds.custom_progress_text, 3);
        viewsWithIds.put(ResourceIds.customized_layout, 4);
        viewsWithIds.put(ResourceIds.toolbar, 5);
        viewsWithIds.put(ResourceIds.music_taste_title, 6);
        viewsWithIds.put(ResourceIds.music_taste_desc, 7);
        viewsWithIds.put(ResourceIds.customized_btn_wrapper, 8);
        viewsWithIds.put(ResourceIds.customized_btn, 9);
        viewsWithIds.put(ResourceIds.customized_flowlayout, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Only resets the dirty flag, because this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    public MusicTasteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the FrameLayout root in slot 0 plus one slot per mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public MusicTasteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order: 2 (custom_progress) as ProgressBar, 3 as its
        // TextView, 9 as the Button, 8 as its FrameLayout wrapper, 10 as the TagFlowLayout, then
        // 4, 7, 6, 1 and 5. A type mismatch in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root tag drops the layout marker mapBindings used; setRootTag then stores
        // this binding on root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Sets the flag to 1 so hasPendingBindings returns true, then schedules the rebind that clears
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
