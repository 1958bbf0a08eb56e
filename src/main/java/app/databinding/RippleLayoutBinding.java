package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.widget.RippleView;

/**
 * Views of the alarm ring layout: the background image, the label (textView), snooze (textView1),
 * ring name (textView2), stop (textView3), clock (textView4) and the ripple. AlarmRingBinding
 * passes them in this order.
 */
public abstract class RippleLayoutBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView textView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final RippleView rippleView;

  public RippleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, FrameLayout timeWrapper, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      RippleView rippleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.rippleView = rippleView;
  }
}
