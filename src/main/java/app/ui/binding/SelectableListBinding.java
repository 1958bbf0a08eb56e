/*
 * Binds the selectable list layout. mapBindings fills eleven slots: slot 0 is the root
 * LinearLayout, and 1 to 10 are the ids in sViewsWithIds. The second constructor casts each slot
 * and passes them to SelectableListBase in that class's parameter order. The layout has no
 * expressions, so invalidateAll(), hasPendingBindings() and executeBindings() only manage
 * mDirtyFlags under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class SelectableListBinding extends SelectableListBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids are listed in slot order 1 to 10. The slots for add_playlist_parent (5) and
        // view_line (7) are cast to LinearLayout and View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.select_all, 2);
        sViewsWithIds.put(ResourceIds.cb_select_all, 3);
        sViewsWithIds.put(ResourceIds.recyclerView, 4);
        sViewsWithIds.put(ResourceIds.add_playlist_parent, 5);
        sViewsWithIds.put(ResourceIds.add_playlist, 6);
        sViewsWithIds.put(ResourceIds.view_line, 7);
        sViewsWithIds.put(ResourceIds.delete_selected_parent, 8);
        sViewsWithIds.put(ResourceIds.iv_delete, 9);
        sViewsWithIds.put(ResourceIds.delete_selected, 10);
    }
    public final LinearLayout mboundView0;

    public SelectableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 is the root's slot plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SelectableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slots 6, 5, 3, 10, 8, 9, 4, 2, 1, 7 fill the
        // parameters addPlaylist through viewLine.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (CheckBox) bindings[3]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (View) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with mDirtyFlags at 0x1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
