/*
 * Concrete binding for a playlist item with a cover, a flag image, a play/pause icon and a title.
 * mapBindings fills a five-slot array, with the root ConstraintLayout in slot 0 and iv_cover,
 * iv_flag, playlist_play_pause and tv_title in slots 1 to 4, and the constructor passes all five
 * to ArtistItemBinding. No variables are bound, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class PlaylistItemBinding4 extends ArtistItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.iv_cover, 1);
        viewsWithIds.put(ResourceIds.iv_flag, 2);
        viewsWithIds.put(ResourceIds.playlist_play_pause, 3);
        viewsWithIds.put(ResourceIds.tv_title, 4);
    }

    public long dirtyFlags = -1;

    public PlaylistItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public PlaylistItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (TextView) bindings[4]);
        // rootLayout belongs to ArtistItemBinding; clearing its tag releases the binding tag
        // mapBindings used, and then setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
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
