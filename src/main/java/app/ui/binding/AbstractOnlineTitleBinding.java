/*
 * Base binding for an online title block with two image-and-text pairs, which it keeps as final
 * fields, plus static factories that inflate its layout. The three-argument inflate fills in the
 * default binding component and delegates to the four-argument overload. That overload has
 * ViewDataBinding inflate the layout resource and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

import androidx.databinding.DataBindingUtil;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class AbstractOnlineTitleBinding extends ViewDataBinding {

    public final RoundImageView ivOne;

    public final RoundImageView ivTwo;

    public final TextView tvOne;

    public final TextView tvTwo;

    public AbstractOnlineTitleBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline guideline, RoundImageView ivOne, RoundImageView ivTwo, TextView tvOne
            , TextView tvTwo) {
        super(bindingComponent, root, localFieldCount);
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the binding component to the four-argument overload.
     */
    public static AbstractOnlineTitleBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractOnlineTitleBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for this layout resource is
        // not an AbstractOnlineTitleBinding.
        return (AbstractOnlineTitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_title, root, attachToRoot, bindingComponent);
    }

}
