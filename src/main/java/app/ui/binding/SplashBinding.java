/*
 * Concrete binding for the splash screen. mapBindings fills an eight-slot array from the root
 * ConstraintLayout, with slot 0 for the root and slots 1 to 7 for the ids in viewsWithIds, and the
 * constructor passes slots 1 to 7 to AbstractSplashBinding. No variables are bound, so dirtyFlags
 * is the whole binding state: the constructor's invalidateAll sets it to 0x1, and executeBindings
 * clears it on the next rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SplashBinding extends AbstractSplashBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.guideline, 1);
        viewsWithIds.put(ResourceIds.splash_first_content, 2);
        viewsWithIds.put(ResourceIds.splash_first_btn_wrapper, 3);
        viewsWithIds.put(ResourceIds.splash_first_btn, 4);
        viewsWithIds.put(ResourceIds.splash_private_welcome_txt, 5);
        viewsWithIds.put(ResourceIds.splash_private_agree_txt, 6);
        viewsWithIds.put(ResourceIds.splash_private_txt, 7);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout root;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }


    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call does not follow slot order: slot 4 (splash_first_btn) is the Button, slot
        // 3 the FrameLayout wrapper and slot 2 the LinearLayout content. The texts go in as slots
        // 6, 7 and 5, matching the agree, privacy and welcome parameters of AbstractSplashBinding.
        super(bindingComponent, root, 0,
                (Guideline) bindings[1], (Button) bindings[4], (FrameLayout) bindings[3], (LinearLayout) bindings[2], (TextView)
                        bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // view tag
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
