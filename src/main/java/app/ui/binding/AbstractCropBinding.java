/*
 * Base binding for a crop screen layout. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding, and keeps five of the eight views passed to it as
 * public final fields that callers reach directly. Subclasses supply those views, already cast,
 * from the array that data binding maps from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.simplecropview.CropImageView;

public abstract class AbstractCropBinding extends ViewDataBinding {

    public final CropImageView cropImageView;

    public final ImageView ivImage;

    public final RelativeLayout progressLayout;

    public final TextView toolbarTitle;

    public final LinearLayout turnRightLayout;

    /**
     * Every field is final, so each is set exactly once here; a null argument stays null for the
     * binding's whole life.
     */
    public AbstractCropBinding(Object bindingComponent, View root, int localFieldCount
            , CropImageView cropImageView, ImageView ivImage, ProgressBar progressBar
            , RelativeLayout progressLayout, TextView toolbarTitle, FrameLayout toolbar
            , LinearLayout turnRightLayout, TextView progressStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
        this.ivImage = ivImage;
        this.progressLayout = progressLayout;
        this.toolbarTitle = toolbarTitle;
        this.turnRightLayout = turnRightLayout;
    }

}
