/*
 * Concrete binding for the player banner item, built from a three-slot array filled by
 * mapBindings: slot 0 is the root LinearLayout, and slots 1 and 2 are the title and artist texts.
 * With no bound variables, its state is just dirtyFlags, set by invalidateAll and cleared by
 * executeBindings on the next rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlayBannerBinding2 extends PlayerBannerItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.play_banner_tv_title, 1);
        viewsWithIds.put(ResourceIds.play_banner_tv_artist, 2);
    }

    public long dirtyFlags = -1;
    public final LinearLayout root;

    public PlayBannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public PlayBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (play_banner_tv_artist) is passed before slot 1 (play_banner_tv_title); the order
        // has to match the parameter order of PlayerBannerItemBinding's constructor.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
