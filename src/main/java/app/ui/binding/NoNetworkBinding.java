/*
 * Holds the single image view of a no-network layout, kept from the noNetworkIcon argument as
 * noNetworkImage. The subclass supplies it and drives rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noNetworkImage;

  public NoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noNetworkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetworkImage = noNetworkIcon;
  }
}
