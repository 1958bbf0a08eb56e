/*
 * Abstract binding base that exposes only the timer TextView as a public final field, set in the
 * constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimerBaseBinding extends ViewDataBinding {
  public final TextView timerText;

  public TimerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView descriptionText, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
  }
}
