/*
 * Abstract base that keeps four views of an edit-cover layout as public final fields for
 * subclasses. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then assigns the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class EditCoverBinding extends ViewDataBinding {

    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final EditText inputField;
    public final FrameLayout frameContainer;

    public EditCoverBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView primaryImage
            , ImageView secondaryImage
            , EditText inputField
            , View scrim
            , FrameLayout frameContainer
            , View selector
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.inputField = inputField;
        this.frameContainer = frameContainer;
    }
}
