/*
 * Abstract binding for a list screen with a side bar, a toolbar and a recycler view, plus three
 * included bindings (empty view, loading layout and search toolbar), each registered with
 * setContainedBinding. SearchSideBarBinding supplies all of them from an eight-slot bindings array
 * and forwards invalidation and execution to the three includes.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.widget.SideBar;

public abstract class SideBarBinding extends ViewDataBinding {

    public SideBarBinding(Object bindingComponent, View root, int localFieldCount
                             , AbstractEmptyBinding emptyView, LinearBaseBinding loadingLayout
                             , RecyclerView recyclerView, SearchInputBinding toolbarSearch, SideBar sideBar
                             , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.toolbarSearch = toolbarSearch;
        // toolbarSearch is the third and last contained binding registered; sideBar and toolbar
        // are plain views.
        setContainedBinding(this.toolbarSearch);
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

    // views
    public final AbstractEmptyBinding emptyView;
    public final LinearBaseBinding loadingLayout;
    public final RecyclerView recyclerView;
    public final SearchInputBinding toolbarSearch;
    public final SideBar sideBar;
    public final Toolbar toolbar;
}
