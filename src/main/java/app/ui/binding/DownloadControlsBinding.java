/*
 * Abstract holder that stores eighteen views of a controller layout in public final fields, one
 * per constructor argument after the first three, which go to the ViewDataBinding constructor. It
 * has no inflate method and no binding logic; executeBindings and the other abstract
 * ViewDataBinding methods are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fullscreen player's controller layout. The constructor takes the views in the order
 * of their ids' names; each field holds the view its name tells.
 */
public abstract class DownloadControlsBinding extends ViewDataBinding {

    public final LinearLayout infoBar;
    /**
     * This ProgressBar is separate from the one in loadingView; the field named progressBar holds
     * the SeekBar.
     */
    public final ProgressBar bottomProgress;
    public final LinearLayout controlsLayout;
    public final FrameLayout touchArea;
    public final ImageView backButton;
    public final ImageView exitButton;
    public final ImageView favoriteButton;
    public final ImageView lockButton;
    public final ImageView nextButton;
    public final ImageView playPauseButton;
    public final ImageView prevButton;
    /**
     * Holds the argument named progress, a ProgressBar, while progressBar below holds the SeekBar
     * sbProgress.
     */
    public final ProgressBar loadingView;
    public final SeekBar progressBar;
    public final View gradientView;
    public final LinearLayout topControls;
    public final TextView startTimeText;
    public final TextView titleText;
    public final TextView endTimeText;

    /**
     * The seven ImageViews run back, exit, favorites, lock, next, play, prev; a swap among them, or
     * between the two ProgressBars, compiles and binds the wrong view.
     */
    public DownloadControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomContainer,
                                      ProgressBar bottomProgress, LinearLayout centerContainer, FrameLayout controllerRoot,
                                      ImageView ivBack, ImageView ivExit, ImageView ivFavorites,
                                      ImageView ivLock, ImageView ivNext, ImageView ivPlay,
                                      ImageView ivPrev, ProgressBar progress, SeekBar sbProgress, View statusHolder,
                                      LinearLayout topContainer, TextView tvCurrentTime, TextView tvTitle,
                                      TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from parameter names: bottomContainer lands in infoBar,
        // centerContainer in controlsLayout and controllerRoot in touchArea.
        this.infoBar = bottomContainer;
        this.bottomProgress = bottomProgress;
        this.controlsLayout = centerContainer;
        this.touchArea = controllerRoot;
        this.backButton = ivBack;
        this.exitButton = ivExit;
        this.favoriteButton = ivFavorites;
        this.lockButton = ivLock;
        this.nextButton = ivNext;
        this.playPauseButton = ivPlay;
        this.prevButton = ivPrev;
        this.loadingView = progress;
        this.progressBar = sbProgress;
        // statusHolder is a plain View, stored as gradientView.
        this.gradientView = statusHolder;
        this.topControls = topContainer;
        // tvCurrentTime goes to startTimeText and tvTotalTime to endTimeText; both are TextViews
        // like tvTitle, so their order is not checked by the compiler.
        this.startTimeText = tvCurrentTime;
        this.titleText = tvTitle;
        this.endTimeText = tvTotalTime;
    }
}
