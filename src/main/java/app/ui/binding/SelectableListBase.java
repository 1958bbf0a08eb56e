/*
 * Base binding for a list screen with a toolbar, a select-all row with its check box, the list,
 * and rows for adding to a playlist and deleting. The constructor stores each view in a final
 * field. addPlaylistParent is declared after the constructor, but like every final field it is
 * assigned exactly once inside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableListBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout selectAllParent;
    public final Toolbar toolbar;
    public final View viewLine;
    public final LinearLayout deleteSelectedParent;
    public final ImageView ivDelete;
    public final CheckBox selectAllCheckBox;
    public final TextView addPlaylist;
    public final TextView deleteSelected;

    public SelectableListBase(Object _bindingComponent, View _root,
                              int _localFieldCount, TextView addPlaylist,
                              LinearLayout addPlaylistParent, CheckBox cbSelectAll,
                              TextView deleteSelected, LinearLayout deleteSelectedParent,
                              ImageView ivDelete, RecyclerView recyclerView, RelativeLayout selectAllParent, Toolbar toolbar, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylist = addPlaylist;
        this.addPlaylistParent = addPlaylistParent;
        // The parameter cbSelectAll is stored as selectAllCheckBox. Every other parameter keeps
        // its name as a field.
        this.selectAllCheckBox = cbSelectAll;
        this.deleteSelected = deleteSelected;
        this.deleteSelectedParent = deleteSelectedParent;
        this.ivDelete = ivDelete;
        this.recyclerView = recyclerView;
        this.selectAllParent = selectAllParent;
        this.toolbar = toolbar;
        this.viewLine = viewLine;
    }
    public final LinearLayout addPlaylistParent;


}
