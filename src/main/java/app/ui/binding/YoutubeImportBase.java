/*
 * Base binding for the import dialog. The constructor passes only the component, root and local
 * field count to ViewDataBinding and stores no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class YoutubeImportBase extends ViewDataBinding {

    public YoutubeImportBase(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox dialogYoutubeImportCheckbox
        , TextView dialogYoutubeImportTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
