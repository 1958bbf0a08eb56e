/*
 * Abstract binding for the permission dialog layout, with four text views for cancel, confirm,
 * title and message supplied by a subclass constructor. Static inflate methods inflate
 * LayoutRes.app_plus_dialog_permission through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class PermissionDialogBinding extends ViewDataBinding {

    /**
     * Argument order differs from field order: message comes second and title last, so a subclass
     * must pass its views in parameter order.
     */
    public PermissionDialogBinding(Object bindingComponent, View root, int localFieldCount
                                      , TextView cancelButton, TextView message, TextView confirmButton
                                      , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.title = title;
        this.message = message;
        this.confirmButton = confirmButton;
    }

    // views
    public final TextView cancelButton;
    public final TextView title;
    public final TextView message;
    public final TextView confirmButton;

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PermissionDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_dialog_permission, root, attachToRoot, bindingComponent);
    }


}
