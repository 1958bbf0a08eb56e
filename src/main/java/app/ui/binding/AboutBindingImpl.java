/*
 * Binds an about screen layout that has no variables and no included layouts. The constructor maps
 * nine views by id into an array, hands them to the parent's fields, and marks the binding dirty
 * so that one rebind is requested. The dirty flag is set to 1 by invalidateAll and cleared to 0 by
 * executeBindings, and hasPendingBindings only reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.AboutItem;

import app.databinding2.ResourceIds;

public class AboutBindingImpl extends AboutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
     * ScrollView, so these ids fill slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.about_logo, 2);
        sViewsWithIds.put(ResourceIds.about_name, 3);
        sViewsWithIds.put(ResourceIds.about_version, 4);
        sViewsWithIds.put(ResourceIds.about_item_update, 5);
        sViewsWithIds.put(ResourceIds.about_item_share, 6);
        sViewsWithIds.put(ResourceIds.about_item_privacy, 7);
        sViewsWithIds.put(ResourceIds.about_item_user_license, 8);
    }

    public final ScrollView scrollView;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public AboutBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    public AboutBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot order differs from argument order: privacyItem comes from slot 7 (the
        // about_item_privacy view), while shareItem and updateItem come from slots 6 and 5.
        super(component, view, 0, (AboutItem) objects[7], (AboutItem) objects[6], (AboutItem) objects[5], (AboutItem) objects[8], (ImageView) objects[2], (TextView) objects[3], (TextView) objects[4], (Toolbar) objects[1]);
        this.scrollView = (ScrollView) objects[0];
        this.scrollView.setTag(null);
        // Records this binding on the root view so that it can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
