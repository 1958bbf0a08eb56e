package app.search.presenter;

import app.search.source.SearchRecommend;
import app.search.view.SearchBaseView;
import app.search.view.SearchPageView;

/**
 * Presenter of the search tab's entry page. It hands itself to the page when built.
 */
public class SearchPresenter implements SearchBaseView {
    public final SearchRecommend source;
    public final SearchPageView view;

    public SearchPresenter(SearchRecommend source, SearchPageView view) {
        this.source = source;
        this.view = view;
        view.onValue(this);
    }

    /**
     * The recommend source holds only background ids, so there is nothing to load.
     */
    @Override
    public void onAction() {
    }
}
