/*
 * Binds the three views of a list item layout (cover image, play/pause button and title) and
 * offers static factories that inflate R.layout.holder_style_one_item into a binding. The
 * three-argument inflate supplies the default component and delegates to the four-argument form,
 * which has ViewDataBinding.inflateInternal build the binding and then casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class AbstractHolderStyleOneItemBinding extends ViewDataBinding
{
  public final RoundImageView coverImage;
  public final AppCompatImageView playPauseButton;
  public final TextView titleText;

  public AbstractHolderStyleOneItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView coverImage, AppCompatImageView playPauseButton, TextView titleText)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playPauseButton = playPauseButton;
    this.titleText = titleText;
  }

  public static AbstractHolderStyleOneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractHolderStyleOneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // The cast throws ClassCastException unless the binding created for holder_style_one_item
    // extends this class. attachToRoot decides whether the inflated view is added to root.
    return (AbstractHolderStyleOneItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_style_one_item, root, attachToRoot, component);
  }
}
