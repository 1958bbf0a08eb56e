package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadControlsBinding extends ViewDataBinding {

    /**
     * Every field is final and set once by the constructor below.
     */
    public final ProgressBar loadingBar;
    public final LinearLayout controlsLayout;
    public final ImageView iconFavorite;
    public final ImageView iconLoop;
    public final ImageView iconMore;
    public final ImageView iconNext;
    public final ImageView iconPlay;
    public final ImageView iconPrevious;
    public final ImageView iconShuffle;
    public final ProgressBar progressBar;
    public final SeekBar seekBar;
    public final LinearLayout header;
    public final LinearLayout footerLayout;
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final TextView timeCurrent;
    public final TextView timeTotal;

    /**
     * Parameter order differs from field order, and only the constructor order matters to callers.
     * The seven ImageViews run iconPlay, iconNext, iconPrevious, iconLoop, iconShuffle,
     * iconFavorite, iconMore; a swap among them, or between loadingBar and progressBar, compiles
     * and binds the wrong view.
     */
    public DownloadControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout header,
                                      ProgressBar loadingBar, LinearLayout controlsLayout, FrameLayout frameContainer,
                                      ImageView iconPlay, ImageView iconNext, ImageView iconPrevious,
                                      ImageView iconLoop, ImageView iconShuffle, ImageView iconFavorite,
                                      ImageView iconMore, ProgressBar progressBar, SeekBar seekBar, View spacer,
                                      LinearLayout footerLayout, TextView timeCurrent, TextView timeTotal,
                                      TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.loadingBar = loadingBar;
        this.controlsLayout = controlsLayout;
        this.frameContainer = frameContainer;
        this.iconPlay = iconPlay;
        this.iconNext = iconNext;
        this.iconPrevious = iconPrevious;
        this.iconLoop = iconLoop;
        this.iconShuffle = iconShuffle;
        this.iconFavorite = iconFavorite;
        this.iconMore = iconMore;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.footerLayout = footerLayout;
        this.timeCurrent = timeCurrent;
        this.timeTotal = timeTotal;
        this.titleText = titleText;
    }
}
