package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.NoSlideViewPager;

public class NoSlideViewPagerBinding extends NoSlidePagerBinding {

    public static final ViewDataBinding.j_2 includes = null;

    public static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so x() reports pending work until t() first clears it.
     */
    public long dirtyFlags = -1L;

    public NoSlideViewPagerBinding(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public NoSlideViewPagerBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the layout root and the pager. One slot is enough, and no id map is
        // needed.
        super(bindingComponent, root, 0, (NoSlideViewPager) bindings[0]);
        pager.setTag(null);
        a(root);
        y();
    }

    @Override
    public void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        z();
    }
}
