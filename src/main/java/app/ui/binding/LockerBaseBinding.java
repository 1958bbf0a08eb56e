/*
 * Abstract binding for the locker view layout, holding text, image and card views plus the
 * included page-controller binding, all passed in by a subclass constructor. pageController is
 * registered with setContainedBinding. The only inflate method inflates
 * LayoutRes.app_plus_locker_view with no parent and attachToRoot false, so the caller must attach
 * the returned root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class LockerBaseBinding extends ViewDataBinding {

    public LockerBaseBinding(Object bindingComponent, View root, int localFieldCount
                                , TextView background, PlayerControlBinding pageController
                                , Guideline guidelineEnd, Guideline guidelineStart
                                , ImageView cover, CardView playView, TextView appName
                                , TextView month, TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.pageController = pageController;
        setContainedBinding(this.pageController);
        this.cover = cover;
        this.playView = playView;
        this.appName = appName;
        this.month = month;
        this.time = time;
    }

    // views
    public final TextView background;
    public final PlayerControlBinding pageController;
    public final ImageView cover;
    public final CardView playView;
    public final TextView appName;
    public final TextView month;
    public final TextView time;

    @Deprecated
    public static LockerBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, no parent layout params are applied to the root during inflation.
        return (LockerBaseBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_locker_view, null, false, bindingComponent);
    }


}
