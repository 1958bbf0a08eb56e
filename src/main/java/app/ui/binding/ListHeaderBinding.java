/*
 * Holds a list header's icon, RecyclerView and header text as public final fields, set once in the
 * constructor. The argument rvHeart is exposed as recyclerView, and textView as headerText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final RecyclerView recyclerView;

    public final TextView headerText;

    public ListHeaderBinding(Object component, View view, int localFieldCount, AppCompatImageView iconView, RecyclerView rvHeart, TextView textView, View bottomRecommend) {
        super(component, view, localFieldCount);
        this.iconView = iconView;
        this.recyclerView = rvHeart;
        this.headerText = textView;
    }
}
