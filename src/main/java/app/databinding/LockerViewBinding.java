/*
 * Abstract binding base for the locker_view layout exposing text, image, progress and ripple views
 * as public final fields. Its static inflate builds that layout through
 * ViewDataBinding.inflateInternal with no parent and attachment off, then casts the result; the
 * constructor initialises ViewDataBinding first and then stores each view argument in the field of
 * the same name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.widget.AutoMovingImg;
import com.selvatra.sleep.music.widget.RingProgressBar;
import com.selvatra.sleep.music.widget.RippleView;

public abstract class LockerViewBinding extends ViewDataBinding {
  @Deprecated
  public static LockerViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null as parent with attachToRoot false returns the binding unattached, so the caller
    // adds its root to a view hierarchy itself; the cast throws ClassCastException unless the
    // layout's binding extends LockerViewBinding.
    return (LockerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.locker_view, null, false, component);
  }

  public final TextView descText;

  public final TextView hintText;

  public final AutoMovingImg movingImage;

  public final ImageView image;

  public final ProgressBar progress;

  public final RingProgressBar ringProgress;

  public final RippleView ripple;

  public final TextView statusText;

  public final TextView timerText;

  public final TextView titleText;

  public LockerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, Guideline guideline4, AutoMovingImg movingImage, ImageView image,
      ImageView playButton, ProgressBar progress, RingProgressBar ringProgress, FrameLayout play,
      RippleView ripple, TextView descText, TextView hintText, TextView statusText,
      TextView timerText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.hintText = hintText;
    this.movingImage = movingImage;
    this.image = image;
    this.progress = progress;
    this.ringProgress = ringProgress;
    this.ripple = ripple;
    this.statusText = statusText;
    this.timerText = timerText;
    this.titleText = titleText;
  }
}
