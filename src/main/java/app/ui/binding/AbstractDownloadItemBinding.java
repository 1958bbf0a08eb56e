/*
 * Base binding for a download list item. Its constructor takes the item's seven views, but passes
 * only the binding component, root view and local field count on to ViewDataBinding, so this type
 * exposes no view fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class AbstractDownloadItemBinding extends ViewDataBinding {

    public AbstractDownloadItemBinding(Object bindingComponent, View root, int localFieldCount
            , RoundImageView ivCover, AppCompatImageView ivDownloadComplete, ImageButton ivMenu
            , AppCompatImageView ivVideo, TextView tvAuthor, TextView tvFileSize, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
    }

}
