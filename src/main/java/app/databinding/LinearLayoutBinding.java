/*
 * Abstract binding base exposing the layout's LinearLayout as the public final field root, set
 * from the constructor's last argument.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  public final LinearLayout root;

  public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
