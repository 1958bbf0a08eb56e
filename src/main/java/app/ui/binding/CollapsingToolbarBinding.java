/*
 * Holds the views of a collapsing-toolbar screen for a data-binding layout and keeps only the root
 * coordinator layout in a field. A subclass maps the views, passes them in, and drives rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView backdrop, View backdropMock,
      CollapsingToolbarLayout collapsingToolbar, ImageView ivCover,
      CoordinatorLayout coordinatorLayout, SmartTabLayout tabLayout, LinearLayout titleContent,
      Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the views passed in, only this one becomes a field. The app bar, backdrops, cover, title
    // views, toolbar, tabs and pager are reached through the view tree.
    this.coordinatorLayout = coordinatorLayout;
  }
}
