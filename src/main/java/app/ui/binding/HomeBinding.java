/*
 * Holds the home screen's views as public final fields: the logo image, stored as imageView, plus
 * the RecyclerView, the root ConstraintLayout and the toolbar. All four are assigned once in the
 * constructor, right after the base ViewDataBinding is set up with the given component, root view
 * and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    public HomeBinding(Object component, View view, int localFieldCount, ImageView imgLogo, CardView layoutLogo, RecyclerView recyclerView, ConstraintLayout rootLayout, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.imageView = imgLogo;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
