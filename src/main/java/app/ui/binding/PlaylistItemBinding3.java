/*
 * Concrete binding for a playlist item whose root is a ConstraintLayout. mapBindings builds a
 * six-slot array: the root at 0, then cover, preview, play-pause icon, title and count at 1 to 5.
 * The long constructor hands those to BaseOnlineExpandItemBinding, passing the root as the fourth
 * argument, and later reaches it as itemContainer to clear its tag. Construction ends by marking
 * the binding dirty and requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class PlaylistItemBinding3 extends BaseOnlineExpandItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.iv_cover, 1);
        sViewsWithIds.put(ResourceIds.iv_preview, 2);
        sViewsWithIds.put(ResourceIds.playlist_play_pause, 3);
        sViewsWithIds.put(ResourceIds.tv_title, 4);
        sViewsWithIds.put(ResourceIds.tv_count, 5);
    }

    public long mDirtyFlags = -1;

    public PlaylistItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 6 slots: five id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public PlaylistItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_count at slot 5 is passed before tv_title at slot 4 because the arguments follow the
        // base signature, not slot order.
        super(bindingComponent, root, 0, (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1]
                , (android.widget.ImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );

        this.itemContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // clears the dirty flags once bindings have run
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
