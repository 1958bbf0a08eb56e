/*
 * Abstract binding for a playlist detail screen with a collapsing app bar: the backdrop and cover
 * images, toolbar, play button, favorite and batch-like icons, an empty state and the track
 * RecyclerView. A concrete subclass passes every view in, and the constructor stores them under
 * its own field names, such as coordinate as coordinator, layoutPlay as playButton and importIcon
 * as likeBatchIcon. One argument is the binding of an included loading layout rather than a view,
 * and it is registered as a contained binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class AbstractPlaylistDetailBinding extends ViewDataBinding {
    public AbstractPlaylistDetailBinding(Object bindingComponent, View root,
                                         int localFieldCount, AppBarLayout appBar, ImageView ivBackdrop,
                                         CollapsingToolbarLayout collapsingToolbar, RoundImageView ivCover,
                                         AppCompatImageView emptyIcon, AppCompatImageView ivFavorite, AppCompatImageView importIcon, AppCompatImageView playIcon,
                                         LinearBaseBinding layoutLoading, CoordinatorLayout coordinate, LinearLayout menuContainer,
                                         FrameLayout layoutPlay, RecyclerView recyclerView, Toolbar toolbar, TextView emptyText, TextView playText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backdropImage = ivBackdrop;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = ivCover;
        this.emptyIcon = emptyIcon;
        this.favoriteIcon = ivFavorite;
        this.likeBatchIcon = importIcon;
        this.playIcon = playIcon;
        this.loadingLayout = layoutLoading;
        // Registering the loading binding as contained routes its rebind requests through this
        // binding; PlaylistDetailBinding pairs with this when it runs and checks the child's
        // bindings alongside its own.
        setContainedBinding(this.loadingLayout);
        this.coordinator = coordinate;
        this.menuContainer = menuContainer;
        this.playButton = layoutPlay;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.playText = playText;
    }

    public final AppBarLayout appBar;
    public final ImageView backdropImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RoundImageView coverImage;
    public final AppCompatImageView emptyIcon;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView likeBatchIcon;
    public final AppCompatImageView playIcon;
    public final LinearBaseBinding loadingLayout;
    public final CoordinatorLayout coordinator;
    public final LinearLayout menuContainer;
    /**
     * Typed as the FrameLayout passed in as layoutPlay, not as a button widget.
     */
    public final FrameLayout playButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final TextView playText;
}
