/*
 * Binds the main screen's CoordinatorLayout root and its six views with ids, and passes them to
 * MainBottomBinding. The first constructor has mapBindings fill seven slots: the root at 0 and the
 * ids in viewsWithIds at 1 to 6. The second constructor casts them into the superclass's order.
 * dirtyFlags, read and written under synchronized(this), marks whether a rebind is pending;
 * invalidateAll() sets it and requests a rebind, and executeBindings() only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvatra.sleep.music.plus.widget.FloatLikeView;

public class MainBinding extends MainBottomBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final CoordinatorLayout root;
    public long dirtyFlags = -1L;


    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: banner (slot 2) first, then click_view (5) as a plain View, the
        // fragment container (1), like_float_close (6) as a FrameLayout, like_float_view (4), and
        // navigation (3).
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (View) bindings[5]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[6]
                , (FloatLikeView) bindings[4]
                , (BottomNavigationView) bindings[3]
        );
        // Captures the root before clearing its tag. setRootTag then attaches this binding to the
        // root view, and invalidateAll() comes last so that no rebind is requested before every
        // field is set.
        this.root = (CoordinatorLayout) bindings[0];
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
        requestRebind();
    }

    static {
        // Slots 1 to 6 each appear once, and every slot must stay below the 7 passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.fragment, 1);
        viewsWithIds.put(ResourceIds.banner, 2);
        viewsWithIds.put(ResourceIds.navigation, 3);
        viewsWithIds.put(ResourceIds.like_float_view, 4);
        viewsWithIds.put(ResourceIds.click_view, 5);
        viewsWithIds.put(ResourceIds.like_float_close, 6);
    }
}
