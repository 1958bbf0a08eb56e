/*
 * Abstract binding for a playlist screen whose views a concrete subclass finds and hands to the
 * constructor as arguments. It stores them in public final fields, renaming some on the way:
 * importIcon becomes managerIcon, and line1 and line2 become topDivider and bottomDivider. Two of
 * the arguments are themselves bindings of included layouts, the loading layout and the import
 * layout, and the constructor registers both as contained bindings of this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPlaylistBinding extends ViewDataBinding {
    public AbstractPlaylistBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout downloadQueue,
                                   ConstraintLayout emptyLayout, LinearLayout headerMenu, ImageView downloadAnim,
                                   AppCompatImageView emptyIcon, AppCompatImageView importIcon, ImageView playAllIcon,
                                   AppCompatImageView scanIcon, View line1, View line2, LinearBaseBinding layoutLoading,
                                   RecyclerView recyclerView, TextView countText, TextView downloadCountText,
                                   TextView emptyText, TextView emptyTitleText, AbstractImageBinding youtubeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.downloadQueue = downloadQueue;
        this.emptyLayout = emptyLayout;
        this.headerMenu = headerMenu;
        this.downloadAnim = downloadAnim;
        this.managerIcon = importIcon;
        this.playAllIcon = playAllIcon;
        this.scanIcon = scanIcon;
        this.topDivider = line1;
        this.bottomDivider = line2;
        this.loadingLayout = layoutLoading;
        // setContainedBinding records this binding as the child's container, so a rebind the child
        // requests is routed through this binding; it is handed the field, so the field must
        // already be assigned.
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.downloadCountText = downloadCountText;
        this.emptyText = emptyText;
        this.emptyTitleText = emptyTitleText;
        this.youtubeImportLayout = youtubeLayout;
        // Same registration for the second included binding; PlaylistBinding then folds both
        // children into its own pending-binding checks.
        setContainedBinding(this.youtubeImportLayout);
    }

    public final LinearLayout downloadQueue;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout headerMenu;
    public final ImageView downloadAnim;
    public final AppCompatImageView managerIcon;
    public final ImageView playAllIcon;
    public final AppCompatImageView scanIcon;
    public final View topDivider;
    public final View bottomDivider;
    public final LinearBaseBinding loadingLayout;
    public final RecyclerView recyclerView;
    public final TextView countText;
    public final TextView downloadCountText;
    public final TextView emptyText;
    public final TextView emptyTitleText;
    public final AbstractImageBinding youtubeImportLayout;
}
