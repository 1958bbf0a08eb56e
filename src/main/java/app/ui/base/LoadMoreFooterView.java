/*
 * Gives BaseQuickAdapter's load-more feature the footer layout and the ids of its loading, failed
 * and finished views; the adapter shows one of them according to the load state.
 */
package app.ui.base;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.selvatra.sleep.music.R;

public class LoadMoreFooterView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.load_more_layout;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
