package app.search.presenter;

import java.util.ArrayList;
import java.util.List;

import app.search.source.SearchHistory;
import app.search.view.SearchHistoryPageView;
import app.search.view.SearchHistoryView;

/**
 * Keeps the search history in its store for the history page. It hands itself to the page when
 * built.
 */
public class SearchHistoryPresenter implements SearchHistoryView {
    public final SearchHistory source;
    public final SearchHistoryPageView view;

    public SearchHistoryPresenter(SearchHistory source, SearchHistoryPageView view) {
        this.source = source;
        this.view = view;
        view.onValue(this);
    }

    @Override
    public void addHistory(String key) {
        source.add(key);
    }

    @Override
    public void removeHistory(String str) {
        source.remove(str);
    }

    @Override
    public void clearHistory() {
        source.clear();
    }

    /**
     * The store gives null when nothing is kept; the page gets an empty list then.
     */
    @Override
    public List<String> getHistory() {
        List<String> records = source.getRecords();
        return records == null ? new ArrayList<String>() : records;
    }

    @Override
    public void onAction() {
    }
}
