/*
 * Abstract binding base holding a Button and a TextView for a layout; the constructor passes the
 * component, root and local field count to ViewDataBinding and then stores the button and text
 * arguments as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineButtonBinding extends ViewDataBinding {
  public final Button button;

  public final TextView text;

  public GuidelineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Button button, FrameLayout buttonWrapper, LinearLayout footerLayout,
      TextView status, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }
}
