package app.search.view;

/**
 * What a search result list shows while a search pages in, whatever its rows (SongListView,
 * PlayListListView).
 */
public interface SearchListView {

    void setEmptyVisible(boolean visible);

    void setHintVisible(boolean visible);

    void endLoadMore();

    void loadMoreFailed();

    void loadMoreComplete();

    void setLoadingVisible(boolean visible);
}
