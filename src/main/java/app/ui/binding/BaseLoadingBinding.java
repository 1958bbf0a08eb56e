/*
 * Holds final references to a loading indicator and to the message and retry text views of a
 * loading layout, assigned once by a subclass constructor from the views it maps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class BaseLoadingBinding extends ViewDataBinding {
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;


    @NonNull
    public final TextView messageText;


    @NonNull
    public final TextView retryText;


    public BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wang.avi.AVLoadingIndicatorView loadingIndicator
        , android.widget.TextView messageText
        , android.widget.TextView okText
        , android.widget.TextView retryText
        ) {
        // The fields are final, so every view must be supplied here; nothing can replace them
        // later in the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.messageText = messageText;
        this.retryText = retryText;
    }
}
