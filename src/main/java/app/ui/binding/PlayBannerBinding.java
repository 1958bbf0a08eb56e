/*
 * Binds the player banner layout to PlayBannerBase. mapBindings fills seven slots: slot 0 is the
 * root FrameLayout, and slots 1 to 6 are the views named in sViewsWithIds. The second constructor
 * casts each slot to the type the base expects. The layout has no expressions, so the binding
 * methods only track mDirtyFlags under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.ResourceIds;

import com.selvatra.sleep.music.widget.BGAProgressBar;

public class PlayBannerBinding extends PlayBannerBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The constructor indexes by these slot numbers. For example, iv_banner_favorite maps to
        // 6, which is cast to ImageView and becomes bannerFavoriteButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.play_banner_click_view, 1);
        sViewsWithIds.put(ResourceIds.player_banner_viewpager, 2);
        sViewsWithIds.put(ResourceIds.iv_play_container, 3);
        sViewsWithIds.put(ResourceIds.play_banner_sb_progress, 4);
        sViewsWithIds.put(ResourceIds.play_banner_iv_play, 5);
        sViewsWithIds.put(ResourceIds.iv_banner_favorite, 6);
    }
    public final FrameLayout mboundView0;

    public PlayBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PlayBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow PlayBannerBase's parameter order, not slot order: 6, 3, 1, 5, 4, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            , (ImageView) bindings[5]
            , (BGAProgressBar) bindings[4]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first rebind, so a new binding starts out
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
