/*
 * Base binding for a language row. Of the three views the constructor receives, it keeps only the
 * RelativeLayout, as the final itemLayout field that subclasses and callers use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLanguageBinding extends ViewDataBinding {

    public final RelativeLayout itemLayout;

    public AbstractLanguageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivSelect, TextView languageText, RelativeLayout itemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
    }

}
