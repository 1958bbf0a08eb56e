/*
 * Holds direct references to the play screen's views so callers reach them as typed fields instead
 * of looking them up by ID. A concrete subclass finds each view in the inflated tree and passes it
 * to the constructor, which stores it once. Every field is final, so the references never change
 * after construction. The ViewDataBinding base keeps the root view and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.widget.AutoMovingImg;
import com.selvatra.sleep.music.widget.RingProgressBar;
import com.selvatra.sleep.music.widget.RippleView;
import com.selvatra.sleep.music.widget.dialog.DialogPlaylistView;
import com.selvatra.sleep.music.widget.dialog.DialogTimerView;

public abstract class ActivityPlayBinding extends ViewDataBinding {

  public final AutoMovingImg autoMovingImg;

  public final ImageView playButton;

  public final ImageView playButtonBackground;

  public final DialogPlaylistView playlistDialog;

  public final ProgressBar loadingProgress;

  public final ImageView playlistButton;

  public final RingProgressBar progressRing;

  public final FrameLayout progressContainer;

  public final RippleView rippleView;

  public final ImageView shareButton;

  public final TextView timeText;

  public final ImageView timerButton;

  public final DialogTimerView timerDialog;

  public final Toolbar toolbar;

  /**
   * Arguments arrive in a fixed order that the subclass must match exactly. Swapping two arguments
   * of the same type, such as playButton and playButtonBackground, would still compile but would
   * wire the wrong views.
   */
  public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline4, Guideline guideline5, Guideline guideline6,
      AutoMovingImg autoMovingImg, ImageView playButton, ImageView playButtonBackground,
      DialogPlaylistView playlistDialog, ProgressBar loadingProgress, ImageView playlistButton,
      RingProgressBar progressRing, FrameLayout progressContainer, RippleView rippleView,
      ImageView shareButton, TextView timeText, ImageView timerButton,
      DialogTimerView timerDialog, Toolbar toolbar) {
    // The super call must come first. _localFieldCount tells the base how many observable fields
    // it tracks, and the play screen implementation passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoMovingImg = autoMovingImg;
    this.playButton = playButton;
    this.playButtonBackground = playButtonBackground;
    this.playlistDialog = playlistDialog;
    this.loadingProgress = loadingProgress;
    this.playlistButton = playlistButton;
    this.progressRing = progressRing;
    this.progressContainer = progressContainer;
    this.rippleView = rippleView;
    this.shareButton = shareButton;
    this.timeText = timeText;
    this.timerButton = timerButton;
    this.timerDialog = timerDialog;
    this.toolbar = toolbar;
  }
}
