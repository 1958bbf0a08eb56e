/*
 * Binds the edit-playlist layout's views for SearchBarBinding. The first constructor gets a 9-slot
 * array from ViewDataBinding.mapBindings, with the toolbar, cover row and name row placed by the
 * ids in viewsWithIds. The second constructor casts those slots in the superclass's parameter
 * order and keeps slot 0 as the LinearLayout root. Its methods only track dirty state, and none of
 * them writes to a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.plus.widget.AutoClearFocusEditText;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class EditPlaylistBinding extends SearchBarBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout root;
    /**
     * All bits are set at first. hasPendingBindings() treats any nonzero value as pending, invalidateAll() narrows it to 1, and
     * executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public EditPlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and the eight mapped ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public EditPlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is the superclass's. bindings[5], the edit_name row, comes first, and
        // bindings[1], the Toolbar, comes fifth. tv_name, slot 7, is cast to
        // AutoClearFocusEditText, so the view with that id must be that widget or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[8]
                , (RoundImageView) bindings[4]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
                , (AutoClearFocusEditText) bindings[7]
                , (TextView) bindings[6]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag once it is captured; setRootTag then stores this binding on the
        // root view. invalidateAll() runs last, so the first rebind is requested only after every
        // field is set.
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
        // Each slot number must stay below the 9 given to mapBindings. A view whose id is missing
        // here and that carries no binding tag is not captured.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 1);
        viewsWithIds.put(ResourceIds.edit_pic, 2);
        viewsWithIds.put(ResourceIds.tv_cover_title, 3);
        viewsWithIds.put(ResourceIds.iv_pic, 4);
        viewsWithIds.put(ResourceIds.edit_name, 5);
        viewsWithIds.put(ResourceIds.tv_name_title, 6);
        viewsWithIds.put(ResourceIds.tv_name, 7);
        viewsWithIds.put(ResourceIds.iv_clear, 8);
    }
}
