/*
 * Exposes the circle play screen's views and its included loading layout as typed final fields.
 * The included layout has its own binding object, which the constructor registers as a child of
 * this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.widget.CirclePlayView;

public abstract class CirclePlayBinding extends ViewDataBinding {

  public final CirclePlayView circlePlayView;

  public final AppCompatImageView emptyImage;

  public final LinearLayoutBinding loadingLayout;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final Toolbar toolbar;

  public CirclePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePlayView circlePlayView, AppCompatImageView emptyImage,
      LinearLayoutBinding loadingLayout, RecyclerView recyclerView, Toolbar toolbar,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circlePlayView = circlePlayView;
    this.emptyImage = emptyImage;
    this.loadingLayout = loadingLayout;
    // Links the child binding to this parent, so a rebind the child requests is routed through
    // this binding.
    setContainedBinding(this.loadingLayout);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }
}
