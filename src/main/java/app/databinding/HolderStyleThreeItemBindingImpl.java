/*
 * Maps the holder_style_three_item view tree into a four-slot array and passes the three typed
 * views to the base constructor. The dirty flag only records whether a rebind is pending, since
 * executeBindings clears it without touching any view. Every flag access is made under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvatra.sleep.music.R;

public class HolderStyleThreeItemBindingImpl extends HolderStyleThreeItemBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.playlist_play_pause, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public HolderStyleThreeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root at slot 0 and the three IDs at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HolderStyleThreeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 1 (iv_cover) becomes coverImage, slot 2 (playlist_play_pause) becomes
        // playPauseButton and slot 3 (tv_title) becomes titleText.
        super(bindingComponent, root, 0, (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
