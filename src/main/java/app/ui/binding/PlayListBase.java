/*
 * Base binding for a playlist screen with a toolbar, back button, title, list and an included
 * loading layout. The constructor stores each of these in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayListBase extends ViewDataBinding {
    public final LinearBaseBinding loadingLayout;
    public final RecyclerView recyclerView;
    public final AppCompatImageView ivBack;
    public final Toolbar toolbar;
    public final TextView titleText;

    public PlayListBase(Object _bindingComponent, View _root,
                        int _localFieldCount, AppCompatImageView ivBack,
                        LinearBaseBinding loadingLayout, RecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.loadingLayout = loadingLayout;
        // This call comes after the field is set. It links the included binding to this one as its
        // parent, so rebind requests from the include go through this binding.
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
