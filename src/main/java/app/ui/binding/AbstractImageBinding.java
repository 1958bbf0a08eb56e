package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that keeps the close button as a final field set at construction.
 */
public abstract class AbstractImageBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public AbstractImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = imageView;
    }

}
