/*
 * Binds a download list row. mapBindings fills a nine-slot array from the root view: slot 0 is the
 * root LinearLayout, and slots 1 to 8 are the views whose ids sViewsWithIds maps to them. The
 * second constructor casts those slots and hands them to LikingHolderBinding. The layout has no
 * binding expressions, so the only state is mDirtyFlags. invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, each under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class DownloadItemBinding2 extends LikingHolderBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indexes the second constructor casts: task_pb goes to slot 6, which is cast to
        // ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ivCover, 1);
        sViewsWithIds.put(ResourceIds.iv_video, 2);
        sViewsWithIds.put(ResourceIds.tv_name, 3);
        sViewsWithIds.put(ResourceIds.tv_status, 4);
        sViewsWithIds.put(ResourceIds.progress_container, 5);
        sViewsWithIds.put(ResourceIds.task_pb, 6);
        sViewsWithIds.put(ResourceIds.tv_progress, 7);
        sViewsWithIds.put(ResourceIds.iv_menu, 8);
    }
    public final LinearLayout mboundView0;

    public DownloadItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is one slot for the root plus the eight mapped ids, indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DownloadItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (AppCompatImageButton) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag(root) stores this binding on that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
