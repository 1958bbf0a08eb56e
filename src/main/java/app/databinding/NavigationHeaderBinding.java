/*
 * Abstract binding base for the layout_navigation_header layout that exposes a CardView and two
 * TextViews as public final fields, assigned in the constructor after ViewDataBinding is
 * initialised. Callers can use the three-argument inflate; the four-argument overload inflates
 * that layout through inflateInternal with the given parent and attach flag and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public abstract class NavigationHeaderBinding extends ViewDataBinding {
  public final CardView card;

  public final TextView title;

  public final TextView subtitle;

  public NavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Delegates to the four-argument overload with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static NavigationHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding created for this layout id extends
    // NavigationHeaderBinding; otherwise it throws ClassCastException.
    return (NavigationHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_navigation_header, root, attachToRoot, component);
  }

}
