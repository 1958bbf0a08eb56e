/*
 * Builds the circle play binding from its inflated tree, including the nested binding for the
 * included loading layout, and keeps the two in step. Invalidating, checking for pending work and
 * executing bindings each pass through to the child, so the pair behaves as one unit. This binding
 * itself writes nothing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvatra.sleep.music.R;

public class CirclePlayBindingImpl extends CirclePlayBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // Inside the view at slot 1, the include tagged common_loading_layout goes to slot 2 and
        // is bound with that layout. That is why slot 2 holds a binding object rather than a view.
        sIncludes.setIncludes(1, new String[]{"common_loading_layout"}, new int[]{2}, new int[]{R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.circle_play_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
    }

    public final LinearLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public long mDirtyFlags = -1L;

    public CirclePlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CirclePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count reserves bit 0 of the flags for the included binding.
        // Toolbar (slot 3) comes before emptyText (slot 7) to match the parameter order.
        super(bindingComponent, root, 1, (com.selvatra.sleep.music.widget.CirclePlayView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (LinearLayoutBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[3], (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the one local-field slot, the same role 0x1 plays in
            // bindings that have no local fields.
            mDirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts as pending here, because
        // executeBindings below is what runs it.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the child's own pending bindings after this binding's flags are cleared.
        executeBindingsOn(loadingLayout);
    }

}
