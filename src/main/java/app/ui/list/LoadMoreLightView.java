/*
 * Same footer as LoadMoreDefaultView but using the light layout; that layout must contain the same
 * three child ids, since the loading, failed and finished ids are shared.
 */
package app.ui.list;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class LoadMoreLightView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_load_more_light_layout;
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
