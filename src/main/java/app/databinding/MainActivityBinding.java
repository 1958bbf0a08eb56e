/*
 * Concrete binding for the main screen, which includes common_loading_layout as a nested binding.
 * The static tables put that include in slot 2, inside the view in slot 1, and give slots 3 to 14
 * to views with ids, so mapBindings fills a 15-entry array. Each dirty-flag method also acts on
 * the nested binding: invalidateAll invalidates it, hasPendingBindings asks it, and
 * executeBindings runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.widget.CirclePlayView;
import com.selvatra.sleep.music.plus.widget.NestedRecyclerView;

public class MainActivityBinding extends AbstractMainActivityBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Declares that the view in slot 1 contains one include, common_loading_layout, whose binding
    // goes into slot 2. The 15 passed to IncludedLayouts is the total slot count.
    sIncludes.setIncludes(1, new String[] { "common_loading_layout" }, new int[] { 2 }, new int[] { R.layout.common_loading_layout });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.circle_play_view, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.empty_layout, 7);
    sViewsWithIds.put(R.id.iv_empty, 8);
    sViewsWithIds.put(R.id.tv_empty, 9);
    sViewsWithIds.put(R.id.nav_view, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.menu_footer, 12);
    sViewsWithIds.put(R.id.shortcut_view, 13);
    sViewsWithIds.put(R.id.shortcut_img, 14);
  }

  public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Unlike the other bindings, slot 0 is the CoordinatorLayout passed in as container. The
    // FrameLayout kept as rootLayout comes from slot 1, the view that holds the include.
    super(bindingComponent, root, 1, (CirclePlayView)bindings[5], (DrawerLayout)bindings[3], (LinearLayout)bindings[7], (AppCompatImageView)bindings[8], (NestedRecyclerView)bindings[6], (LinearLayoutBinding)bindings[2], (LinearLayout)bindings[12], (NavigationView)bindings[10], (CoordinatorLayout)bindings[0], (RecyclerView)bindings[11], (ImageView)bindings[14], (FrameLayout)bindings[13], (Toolbar)bindings[4], (TextView)bindings[9]);
    this.rootLayout = (android.widget.FrameLayout)bindings[1];
    this.rootLayout.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Uses 2L where the simpler bindings use 1L. Any nonzero value makes hasPendingBindings
      // return true.
      this.mDirtyFlags = 2L;
    }
    this.loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Even when this binding's own flags are clear, pending work in the loading layout still makes
    // this return true.
    if (this.loadingLayout.hasPendingBindings())return true;

    return false;
  }

  @Override
  public void executeBindings()
  {
    synchronized(this)
    {
    	this.mDirtyFlags = 0L;
    }
    // Runs the nested loading layout's pending bindings after this binding's own flags are
    // cleared.
    executeBindingsOn(this.loadingLayout);
  }
}
