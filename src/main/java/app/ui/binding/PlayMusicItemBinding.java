/*
 * Concrete play-music item binding with no includes and four id-mapped views. mapBindings fills
 * five slots: the root LinearLayout at 0, then the check box, title, artist and sort button at 1
 * to 4. The constructor passes those to PlayMusicHolderBinding, clears the root tag, tags the
 * root, and calls invalidateAll. No expressions are bound, so the dirty flag only records whether
 * executeBindings has run since the last invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlayMusicItemBinding extends PlayMusicHolderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.cb_select, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
        sViewsWithIds.put(ResourceIds.tv_artist, 3);
        sViewsWithIds.put(ResourceIds.sort_btn, 4);
    }
    // views
    public final LinearLayout rootLayout;

    public PlayMusicItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlayMusicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 1 is the check box,
        // slot 4 the sort button, slot 3 the artist and slot 2 the title.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this class's only bit; any nonzero value reads as pending in
                // hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // True while changes are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
