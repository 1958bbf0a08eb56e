/*
 * Holds the title, artist, favorite, previous, play/pause and next views and a progress bar of a
 * player control bar. The subclass supplies them in parameter order and drives rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView titleText;

  /**
   * playPauseButton is the view with id iv_play. The play_btn frame arrives as
   * playButtonContainer and is not stored.
   */
  public PlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteButton, ImageView nextButton, ImageView playButton,
      ImageView previousButton, FrameLayout playButtonContainer, ProgressBar progressBar,
      TextView artistText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Four of the parameters are ImageView, so only their order decides which view becomes
    // favoriteButton, nextButton, playPauseButton or prevButton. Swapping two of them in the
    // subclass call would still compile.
    this.favoriteButton = favoriteButton;
    this.nextButton = nextButton;
    this.playPauseButton = playButton;
    this.prevButton = previousButton;
    this.loadingView = progressBar;
    this.artistText = artistText;
    this.titleText = titleText;
  }
}
