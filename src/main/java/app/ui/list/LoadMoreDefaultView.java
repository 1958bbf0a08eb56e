/*
 * Load-more footer for the list adapter library: names the default footer layout and the ids of
 * its loading, failed and finished child views, which the adapter switches between as the load
 * state changes.
 */
package app.ui.list;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class LoadMoreDefaultView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_load_more_layout;
    }

    @Override
    public int getLoadingViewId() {
        return ResourceIds.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return ResourceIds.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return ResourceIds.load_more_load_end_view;
    }
}
