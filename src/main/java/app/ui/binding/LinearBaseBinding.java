/*
 * Base binding that exposes only a root LinearLayout. The field is final and set once in the
 * constructor from the view a subclass passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
