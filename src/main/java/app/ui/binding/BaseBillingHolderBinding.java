/*
 * Gives typed access to the purchase button and the three text views of a billing list item, and
 * inflates that item's layout through the data binding runtime. The three-argument inflate fills
 * in the default binding component and forwards to the four-argument form. That form hands the
 * layout resource, parent and attach flag to ViewDataBinding.inflateInternal. Each view field is
 * final and is assigned exactly once, by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class BaseBillingHolderBinding extends ViewDataBinding {
    @NonNull
    public final Button purchaseButton;


    @NonNull
    public final TextView descriptionText;


    @NonNull
    public final TextView titleText;


    @NonNull
    public final TextView priceText;


    /**
     * Price comes before description and title in the parameters, in the order of the views' ids.
     * All three are TextViews, so swapping them still compiles.
     */
    public BaseBillingHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button purchaseButton
        , android.widget.TextView priceText
        , android.widget.TextView descriptionText
        , android.widget.TextView titleText
        ) {
        // ViewDataBinding keeps the binding component, the root view and the count of observed
        // local fields; the four final view fields are then each assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.purchaseButton = purchaseButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
    }
    @NonNull
    public static BaseBillingHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns null when no default component has been
        // set, and the four-argument overload accepts that, since it is @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static BaseBillingHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout parameters for the inflated view; the view is
        // added to root as a child only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_billing, root, attachToRoot, bindingComponent);
    }

}
