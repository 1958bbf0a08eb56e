/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * A query with its content filters (e.g. "videos", "playlists") and sort filter.
 */
package org.schabi.newpipe.extractor.linkhandler;

import java.util.List;

public class SearchQueryHandler extends ListLinkHandler {
    private final String searchString;
    private final List<String> contentFilters;
    private final String sortFilter;

    public SearchQueryHandler(String url, String searchString, List<String> contentFilters, String sortFilter) {
        super(url, searchString);
        this.searchString = searchString;
        this.contentFilters = contentFilters;
        this.sortFilter = sortFilter;
    }

    public String getSearchString() {
        return searchString;
    }

    public List<String> getContentFilters() {
        return contentFilters;
    }

    public String getSortFilter() {
        return sortFilter;
    }
}
