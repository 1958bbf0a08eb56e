/*
 * Base binding for a search screen. The constructor takes nine views and keeps six of them as
 * final fields: the back and clear buttons, the text field, the history and result containers, and
 * a text label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    public final ImageView searchBack;

    public final ImageView searchClear;

    public final EditText searchEdit;

    public final FrameLayout searchHistory;

    public final FrameLayout searchResult;

    public final TextView searchYoutubeText;

    /**
     * Arguments are assigned by position, and the types alone do not tell the two ImageViews or
     * the two FrameLayouts apart. Subclasses must therefore pass each view in its own parameter
     * slot, because a swap still compiles.
     */
    public AbstractSearchBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView searchBack, ImageView searchClear, EditText searchEdit, View searchEditBg
            , LinearLayout searchFromYoutubeLayout, FrameLayout searchHistory
            , FrameLayout searchResult, View searchTopBg, TextView searchYoutubeText) {
        super(bindingComponent, root, localFieldCount);
        this.searchBack = searchBack;
        this.searchClear = searchClear;
        this.searchEdit = searchEdit;
        this.searchHistory = searchHistory;
        this.searchResult = searchResult;
        this.searchYoutubeText = searchYoutubeText;
    }

}
