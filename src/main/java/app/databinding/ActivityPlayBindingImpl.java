/*
 * Builds the play screen binding from a view tree that is already inflated. A static table maps
 * view IDs to slots in an array, the base library fills that array by walking the tree, and the
 * constructor casts each slot to its field. The dirty-flag methods then track whether a rebind is
 * pending. executeBindings writes nothing to views, so a rebind only clears the flag, and every
 * flag read or write happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvatra.sleep.music.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each ID maps to a fixed array slot, and the constructor below reads the same slots, so
        // changing a number here means changing the matching cast. Slot 0 is absent because the
        // root is found by its layout tag rather than by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_auto_moving_img, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.play_share, 3);
        sViewsWithIds.put(R.id.play_progress_content, 4);
        sViewsWithIds.put(R.id.play_progress, 5);
        sViewsWithIds.put(R.id.play_time, 6);
        sViewsWithIds.put(R.id.play_ripple_view, 7);
        sViewsWithIds.put(R.id.play_timer, 8);
        sViewsWithIds.put(R.id.play_btn_bg, 9);
        sViewsWithIds.put(R.id.play_btn, 10);
        sViewsWithIds.put(R.id.play_loading, 11);
        sViewsWithIds.put(R.id.play_playlist, 12);
        sViewsWithIds.put(R.id.guideline4, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
        sViewsWithIds.put(R.id.guideline6, 15);
        sViewsWithIds.put(R.id.play_timer_dialog, 16);
        sViewsWithIds.put(R.id.play_list_dialog, 17);
    }

    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 18 gives slot 0 for the root plus slots 1 to 17 for the IDs above, so
        // it must stay larger than the highest registered slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 10 holds the view with ID play_btn and becomes playButton, while slot 9
        // (play_btn_bg) becomes playButtonBackground.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[15], (com.selvatra.sleep.music.widget.AutoMovingImg) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[9], (com.selvatra.sleep.music.widget.dialog.DialogPlaylistView) bindings[17], (android.widget.ProgressBar) bindings[11], (android.widget.ImageView) bindings[12], (com.selvatra.sleep.music.widget.RingProgressBar) bindings[5], (android.widget.FrameLayout) bindings[4], (com.selvatra.sleep.music.widget.RippleView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[8], (com.selvatra.sleep.music.widget.dialog.DialogTimerView) bindings[16], (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write, and requestRebind is called after it is released.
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
        // There are no expressions to evaluate, so clearing the flags is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
