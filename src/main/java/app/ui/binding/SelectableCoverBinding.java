/*
 * Binds a selectable cover cell for ThemeHolderBinding: a RoundImageView cover and two flag icons
 * inside a FrameLayout root. mapBindings fills four slots, the root at 0 and the cover and flags
 * at 1 to 3 from viewsWithIds. The second constructor casts them into the superclass's order.
 * invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under
 * synchronized(this), and executeBindings() only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class SelectableCoverBinding extends ThemeHolderBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout root;
    /**
     * Starts at -1, so the binding counts as pending from construction; any nonzero value means
     * pending.
     */
    public long dirtyFlags = -1L;

    public SelectableCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public SelectableCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order swaps the flags: iv_default_flag (slot 3) comes before iv_select_flag
        // (slot 2).
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
      
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind() is called only after the lock is released and dirtyFlags already holds 1.
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.iv_cover, 1);
        viewsWithIds.put(ResourceIds.iv_select_flag, 2);
        viewsWithIds.put(ResourceIds.iv_default_flag, 3);
    }
}
