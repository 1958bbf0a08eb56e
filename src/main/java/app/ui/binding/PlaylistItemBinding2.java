/*
 * Binds a playlist item row for HolderOnlineItemBinding: a cover image, a play/pause icon and a
 * title under a ConstraintLayout root. mapBindings fills four slots, the root at 0 and the three
 * ids from viewsWithIds at 1 to 3, and the second constructor casts them into the superclass's
 * order. dirtyFlags, under synchronized(this), tracks pending rebinds, and executeBindings()
 * clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class PlaylistItemBinding2 extends HolderOnlineItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public PlaylistItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public PlaylistItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order match: cover (1), play/pause (2), title (3).
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root tag, stores the binding on the root view, then calls invalidateAll()
        // last so the first rebind finds every field set.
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
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.iv_cover, 1);
        viewsWithIds.put(ResourceIds.playlist_play_pause, 2);
        viewsWithIds.put(ResourceIds.tv_title, 3);
    }
}
