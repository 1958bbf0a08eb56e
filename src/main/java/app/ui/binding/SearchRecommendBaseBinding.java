/*
 * Base binding for a layout with a title, an icon, a recycler and a top background view. Its
 * constructor takes all four views and stores the background View in topEditBackground.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchRecommendBaseBinding extends ViewDataBinding {
  @NonNull
  public final View topEditBackground;

  public SearchRecommendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView searchRecommendIcon,
      androidx.recyclerview.widget.RecyclerView searchRecommendRecycler,
      android.widget.TextView searchRecommendTitle, android.view.View topEditBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topEditBackground = topEditBackground;
  }
}
