package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Field order differs from constructor order. The constructor, not the declarations, fixes which
 * argument lands in which field.
 */
public abstract class PlayerControlBase extends ViewDataBinding {
    public final ImageView btnList;
    public final TextView tvArtist;
    public final TextView tvAlbum;
    public final ImageView btnMenu;
    public final ImageView btnDownload;
    public final ImageView btnClose;
    public final ImageView btnShare;
    public final ImageView btnMode;
    public final ImageView btnPrevious;
    public final ImageView btnFavorite;
    public final TextView tvTitle;
    public final ImageView btnNext;
    public final TextView tvTotalTime;
    public final ImageView btnPlay;
    public final TextView tvCurrentTime;
    public final LinearLayout controlsLayout;
    public final SeekBar seekBar;
    public final ProgressBar progressBar;

    /**
     * Twenty-eight views arrive positionally, twelve of them ImageViews and six TextViews. A
     * swapped argument compiles and binds the wrong control, so each subclass call must be checked
     * against this exact order.
     */
    public PlayerControlBase(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
                             ImageView btnPrevious, ImageView btnPlay,
                             ImageView btnNext, ImageView btnMode,
                             ImageView btnFavorite, TextView tvTitle,
                             FrameLayout frameLayout, LinearLayout topLayout,
                             TextView textView, ImageView btnDownload, ImageView btnClose,
                             LinearLayout middleLayout, ImageView btnShare, ImageView btnList,
                             View dividerView, ImageView btnMenu, LinearLayout timeLayout,
                             TextView tvArtist, TextView tvAlbum, ImageView firstImage,
                             ImageView secondImage, LinearLayout controlsLayout,
                             ProgressBar progressBar, SeekBar seekBar, View bottomView,
                             TextView tvCurrentTime, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrevious = btnPrevious;
        this.btnPlay = btnPlay;
        this.btnNext = btnNext;
        this.btnMode = btnMode;
        this.btnFavorite = btnFavorite;
        this.tvTitle = tvTitle;
        this.btnDownload = btnDownload;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.btnList = btnList;
        this.btnMenu = btnMenu;
        this.tvArtist = tvArtist;
        this.tvAlbum = tvAlbum;
        this.controlsLayout = controlsLayout;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
