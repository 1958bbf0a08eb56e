package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class SongItemBinding3 extends PlayListItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from construction until executeBindings() or invalidateAll()
     * resets the flags.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public SongItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 7 is the root at index 0 plus the six ids mapped in the static block (1 to 6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // No variables to bind, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind() runs, so hasPendingBindings() sees the pending rebind.
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    public SongItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its slot in sViewsWithIds. The argument order (1, 2, 5, 6, 4, 3)
        // is not the index order.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (ImageView) bindings[2]
                , (AppCompatImageButton) bindings[5]
                , (AppCompatImageButton) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the bindings are mapped.
        this.rootLayout.setTag(null);
        // setRootTag(root) and invalidateAll() run only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Changing an index here also requires changing the cast for that index in the
        // constructor.
        sViewsWithIds.put(ResourceIds.iv_cover, 1);
        sViewsWithIds.put(ResourceIds.iv_favorite, 2);
        sViewsWithIds.put(ResourceIds.tv_name, 3);
        sViewsWithIds.put(ResourceIds.tv_count, 4);
        sViewsWithIds.put(ResourceIds.iv_play, 5);
        sViewsWithIds.put(ResourceIds.iv_play_list_menu, 6);
    }
}
