/*
 * Base type for the subscription header binding; it stores the description TextView, and the two
 * inflate methods build an instance from subscription_header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

/**
 * Binding of subscription_header, the text card above the subscription list.
 */
public abstract class SubscriptionHeaderBinding extends ViewDataBinding {
  public final TextView desTextView;

  public SubscriptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTextView = desTextView;
  }

  public static SubscriptionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The mapper picks the concrete class from the root tag, SubscriptionHeaderBindingImpl for
    // this layout; the explicit cast throws ClassCastException if it returns some other type.
    return (SubscriptionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscription_header, root, attachToRoot, component);
  }

}
