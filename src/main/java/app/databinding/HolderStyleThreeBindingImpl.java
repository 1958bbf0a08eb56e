/*
 * Maps the holder_style_three view tree into a five-slot array and hands the typed views to the
 * base constructor. The dirty flag only records whether a rebind is pending, since executeBindings
 * clears it without touching any view. The instance lock guards every flag access.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.selvatra.sleep.music.R;

public class HolderStyleThreeBindingImpl extends HolderStyleThreeBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.online_item_line, 4);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public HolderStyleThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root at slot 0 plus the four IDs registered above, at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HolderStyleThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parameter list: slot 4 is
        // online_item_line, 3 the list, 1 the title row and 2 the title text.
        super(bindingComponent, root, 0, (android.view.View) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag served only to locate it during mapping, so it is cleared once the array
        // is built.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
