/*
 * Abstract binding for a player control layout whose constructor takes fourteen views and stores
 * eight in fields: two AppCompatSeekBars, the prevButton and nextButton ImageViews, a cover
 * ImageView, a plain View, a RelativeLayout and a time TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    public final View divider;

    public final ImageView coverImage;

    public final ImageView nextButton;

    public final ImageView prevButton;

    public final AppCompatSeekBar seekBar;

    public final RelativeLayout controlBar;

    public final AppCompatSeekBar volumeSeekBar;

    public final TextView timeText;

    /**
     * Both seek bars share the AppCompatSeekBar type; seekBar comes second in the list and
     * volumeSeekBar thirteenth, so swapping them still compiles and binds the wrong bar.
     */
    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, AppCompatSeekBar seekBar, ImageView prevButton, ImageView nextButton, View divider, ImageView coverImage, ImageView extraImage, ProgressBar progressBar, RelativeLayout controlBar, TextView timeText, FrameLayout frameLayout, LinearLayout innerLayout, AppCompatSeekBar volumeSeekBar, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.divider = divider;
        this.coverImage = coverImage;
        this.controlBar = controlBar;
        this.timeText = timeText;
        this.volumeSeekBar = volumeSeekBar;
    }
}
