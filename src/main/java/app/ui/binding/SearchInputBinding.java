package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.AutoClearFocusEditText;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final AutoClearFocusEditText searchEdit;
    public final ImageView clearIcon;

    /**
     * searchEdit comes first, then clearIcon. Both are public final, so callers reach them
     * directly after construction.
     */
    public SearchInputBinding(Object bindingComponent, View root, int localFieldCount
            , AutoClearFocusEditText searchInput
            , ImageView clearButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchEdit = searchInput;
        this.clearIcon = clearButton;
    }
}
