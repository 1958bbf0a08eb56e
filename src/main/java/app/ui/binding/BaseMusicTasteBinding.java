/*
 * Abstract binding base for a music taste screen whose constructor takes the screen's ten views in
 * a fixed order; MusicTasteBinding supplies them from its mapped bindings array.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Subclasses must pass arguments in the declared order, and several share a type (two TextViews,
 * two ConstraintLayouts), so a swap still compiles.
 */
public abstract class BaseMusicTasteBinding extends ViewDataBinding {

    public BaseMusicTasteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar customProgress
        , android.widget.TextView customProgressText
        , android.widget.Button customizedBtn
        , android.widget.FrameLayout customizedBtnWrapper
        , com.zhy.view.flowlayout.TagFlowLayout customizedFlowlayout
        , androidx.constraintlayout.widget.ConstraintLayout customizedLayout
        , android.widget.TextView musicTasteDesc
        , android.widget.TextView musicTasteTitle
        , androidx.constraintlayout.widget.ConstraintLayout progressLayout
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
