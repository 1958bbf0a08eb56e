package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.AutoClearFocusEditText;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final AutoClearFocusEditText searchInput;
    public final ImageView clearButton;

    /**
     * searchInput comes first, then clearButton. Both are public final, so callers reach them
     * directly after construction.
     */
    public SearchInputBinding(Object bindingComponent, View root, int localFieldCount
            , AutoClearFocusEditText searchInput
            , ImageView clearButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }
}
