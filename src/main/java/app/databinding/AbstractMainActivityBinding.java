/*
 * Keeps final references to the main screen's views, plus the binding of the included loading
 * layout. These views are the drawer, the coordinator container, the toolbar, the lists, the empty
 * and footer areas, the navigation view and the shortcut frame. A subclass maps the views and
 * passes them in. The constructor stores them and registers the nested binding so that it is tied
 * to this one as its container.
 */
package app.databinding;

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
import com.selvatra.sleep.music.widget.CirclePlayView;
import com.selvatra.sleep.music.plus.widget.NestedRecyclerView;

public abstract class AbstractMainActivityBinding extends ViewDataBinding
{
  public final CirclePlayView circlePlayView;
  public final DrawerLayout drawerLayout;
  public final LinearLayout emptyLayout;
  public final NestedRecyclerView list;
  public final LinearLayoutBinding loadingLayout;
  public final LinearLayout menuFooter;
  public final NavigationView navView;
  public final CoordinatorLayout container;
  public final RecyclerView recyclerView;
  public final FrameLayout shortcutView;
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position to the casts in MainActivityBinding's constructor, so the
   * parameter order here and the argument order there must change together.
   */
  public AbstractMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CirclePlayView circlePlayView, DrawerLayout drawerLayout, LinearLayout emptyLayout, AppCompatImageView emptyIcon, NestedRecyclerView list, LinearLayoutBinding loadingLayout, LinearLayout menuFooter, NavigationView navigationView, CoordinatorLayout container, RecyclerView recyclerView, ImageView shortcutImage, FrameLayout shortcutView, Toolbar toolbar, TextView emptyText)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.circlePlayView = circlePlayView;
    this.drawerLayout = drawerLayout;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.loadingLayout = loadingLayout;
    // This must come after the field assignment because it reads the field. It makes this binding
    // the container of the loading layout's binding, so rebind requests from the nested binding
    // are routed through this one.
    setContainedBinding(this.loadingLayout);
    this.menuFooter = menuFooter;
    this.navView = navigationView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.shortcutView = shortcutView;
    this.toolbar = toolbar;
  }
}
