/*
 * Base binding whose constructor fixes the view types a subclass must supply (one ImageView, one
 * ImageButton and three TextViews) and forwards only the binding arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SongDurationItemBaseBinding extends ViewDataBinding {


  public SongDurationItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView coverImage, ImageButton menuButton, TextView authorText, TextView durationText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
