/*
 * Concrete playlist row binding with a LinearLayout root at slot 0 and four views mapped by id
 * into slots 1 to 4. Construction clears the root tag, records this binding on the root view and
 * requests the first rebind. Since nothing is bound, executeBindings only clears the dirty flag
 * that hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlaylistItemBindingImpl extends PlaylistItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.iv_flag, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
        sViewsWithIds.put(ResourceIds.tv_count, 3);
        sViewsWithIds.put(ResourceIds.iv_play, 4);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at -1, so the row counts as pending until executeBindings runs. invalidateAll then
     * sets 1, the only bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    public PlaylistItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public PlaylistItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Arguments are reordered from slot order: ivPlay is slot 4 and tvTitle is slot 2,
        // matching iv_play and tv_title in the id table.
        super(component, view, 0, (AppCompatImageView) objects[1], (AppCompatImageButton) objects[4], (TextView) objects[3], (TextView) objects[2]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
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
