/*
 * Binds a player controls layout for DownloadControlsBinding: a top bar, a seek row, centre
 * prev/play/next buttons and progress indicators. The first constructor gets an 18-slot array from
 * mapBindings, with the root at slot 0 and the 17 ids of viewsWithIds at 1 to 17. The second
 * constructor casts every slot into the superclass's parameter order. The state methods keep only
 * a dirty flag under synchronized(this): invalidateAll() sets it to 1 and requests a rebind,
 * hasPendingBindings() reports it, and executeBindings() clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

/**
 * No root field of its own. Slot 0, the FrameLayout root, goes to the superclass and is reached as
 * touchArea.
 */
public class PlayerBinding extends DownloadControlsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    public PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is root slot 0 plus the 17 mapped ids, so this count must grow with viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    public PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. bindings[6], bottom_container, goes first, and
        // bindings[0], the FrameLayout root, goes fourth. bindings[2], status_holder, is taken as
        // a plain View. Each cast must match the widget type the layout uses for that id.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[10]
                , (LinearLayout) bindings[13]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (ProgressBar) bindings[17]
                , (SeekBar) bindings[8]
                , (View) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
        );
        // touchArea is the root here, so this clears the root's tag.
        this.touchArea.setTag(null);
        // setRootTag gets the constructor's root parameter, then invalidateAll() runs once all
        // fields exist.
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
        // Slots 1 to 17, with no gaps. Ids that appear in other bindings' tables, such as iv_back,
        // map independently here because each table serves one layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.top_container, 1);
        viewsWithIds.put(ResourceIds.status_holder, 2);
        viewsWithIds.put(ResourceIds.iv_back, 3);
        viewsWithIds.put(ResourceIds.tv_title, 4);
        viewsWithIds.put(ResourceIds.iv_exit, 5);
        viewsWithIds.put(ResourceIds.bottom_container, 6);
        viewsWithIds.put(ResourceIds.tv_current_time, 7);
        viewsWithIds.put(ResourceIds.sb_progress, 8);
        viewsWithIds.put(ResourceIds.tv_total_time, 9);
        viewsWithIds.put(ResourceIds.bottom_progress, 10);
        viewsWithIds.put(ResourceIds.iv_favorites, 11);
        viewsWithIds.put(ResourceIds.iv_lock, 12);
        viewsWithIds.put(ResourceIds.center_container, 13);
        viewsWithIds.put(ResourceIds.iv_prev, 14);
        viewsWithIds.put(ResourceIds.iv_play, 15);
        viewsWithIds.put(ResourceIds.iv_next, 16);
        viewsWithIds.put(ResourceIds.progress, 17);
    }
}
