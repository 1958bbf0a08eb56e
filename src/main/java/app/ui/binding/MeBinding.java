/*
 * Concrete binding for a layout rooted at a ScrollView, with fourteen views found by id: a logo,
 * an app name text, a subscription CardView with two texts, two LinearLayout groups and seven
 * MeItem rows. The constructor maps them into a fifteen-slot array, casts them into the superclass
 * parameter order and keeps the root. Construction ends with invalidateAll, so a rebind is pending
 * at once. Because no expressions are bound, that rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class MeBinding extends MeFragmentBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.me_logo, 1);
        viewsWithIds.put(ResourceIds.me_app_name, 2);
        viewsWithIds.put(ResourceIds.subscription, 3);
        viewsWithIds.put(ResourceIds.tv_subscription, 4);
        viewsWithIds.put(ResourceIds.tv_des, 5);
        viewsWithIds.put(ResourceIds.me_items_top, 6);
        viewsWithIds.put(ResourceIds.me_equalizer, 7);
        viewsWithIds.put(ResourceIds.me_theme, 8);
        viewsWithIds.put(ResourceIds.me_youtube_import, 9);
        viewsWithIds.put(ResourceIds.me_items_center, 10);
        viewsWithIds.put(ResourceIds.me_share, 11);
        viewsWithIds.put(ResourceIds.me_feedback, 12);
        viewsWithIds.put(ResourceIds.me_settings, 13);
        viewsWithIds.put(ResourceIds.me_about, 14);
    }
    /**
     * -1 marks the binding dirty from the start; invalidateAll then narrows it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView scrollView;

    /**
     * Nothing is bound from data, so executing only resets the flag that invalidateAll set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    public MeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = slot 0 for the ScrollView root plus the fourteen ids mapped to 1 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    public MeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is alphabetical by id rather than by slot: slot 14 (me_about) comes
        // first and slot 4 (tv_subscription) last. Seven of the slots are cast to MeItem, so two
        // of them swapped would compile but wire the wrong rows.
        super(bindingComponent, root, 0
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[7]
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[13]
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[11]
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[8]
            , (com.selvatra.sleep.music.plus.widget.MeItem) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Clearing the ScrollView's tag drops the layout marker mapBindings matched; setRootTag
        // then ties this binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Setting 1 and calling requestRebind schedules executeBindings; until it runs,
     * hasPendingBindings returns true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
