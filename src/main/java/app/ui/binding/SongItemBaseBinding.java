/*
 * Base binding whose constructor fixes the view types a subclass must supply (one ImageView, three
 * ImageButtons and two TextViews) and forwards only the binding arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SongItemBaseBinding extends ViewDataBinding {


  public SongItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView coverImage, ImageButton favoriteButton, ImageButton likeButton,
      ImageButton menuButton, TextView authorText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
