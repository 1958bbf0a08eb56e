/*
 * Declares the binding for a download list screen. It exposes a header menu with a count and two
 * icons, a divider, a RecyclerView, a toolbar, and two included layouts that appear as their own
 * bindings. The constructor registers both included bindings as contained, so they belong to this
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DownloadListBinding extends ViewDataBinding {

    public final LinearLayout headerMenu;

    public final ImageView managerIcon;

    public final ImageView downloadIcon;

    public final View divider;

    public final LinearBaseBinding loadingLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView countText;

    public final AbstractImageBinding importLayout;

    public DownloadListBinding(Object component, View root, int localFieldCount, LinearLayout headerMenu, ImageView downloadIcon, ImageView managerIcon, View divider, LinearBaseBinding loadingLayout, RecyclerView recyclerView, Toolbar toolbar, TextView countText, AbstractImageBinding importLayout) {
        super(component, root, localFieldCount);
        this.headerMenu = headerMenu;
        this.downloadIcon = downloadIcon;
        this.managerIcon = managerIcon;
        this.divider = divider;
        this.loadingLayout = loadingLayout;
        // This registration must come after the field is assigned, or a null would be registered.
        // It makes the loading binding a child of this one, so its rebind requests go through this
        // binding; importLayout is registered the same way below.
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.countText = countText;
        this.importLayout = importLayout;
        setContainedBinding(this.importLayout);
    }
}
