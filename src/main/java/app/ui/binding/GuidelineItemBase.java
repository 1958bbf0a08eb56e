/*
 * Base binding for a row built on a ConstraintLayout. The constructor passes the component, root
 * and local field count to ViewDataBinding and stores rootLayout as a final field for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineItemBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public GuidelineItemBase(Object _bindingComponent, View _root,
                             int _localFieldCount, Guideline guideline,
                             ImageView ivLiking, ImageButton btnMenu,
                             ConstraintLayout rootLayout, TextView titleText,
                             TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
