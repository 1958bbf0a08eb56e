/*
 * Abstract binding for a search bar layout whose constructor takes eight views and keeps five: the
 * searchBar RelativeLayout, the backButton ImageView, a RoundImageView, the Toolbar and an
 * AutoClearFocusEditText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.AutoClearFocusEditText;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final RoundImageView avatarImage;

    public final RelativeLayout searchBar;

    public final AutoClearFocusEditText searchInput;

    public final Toolbar toolbar;

    /**
     * Two RelativeLayouts arrive first, rootLayout then searchBar, and only the second is stored;
     * neither TextView argument is stored.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RelativeLayout searchBar, ImageView backButton, RoundImageView avatarImage, Toolbar toolbar, TextView firstText, AutoClearFocusEditText searchInput, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
    }
}
