/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor.search;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Pages;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;

import com.google.gson.JsonObject;

import java.io.IOException;

public class SearchInfo extends ListInfo<InfoItem> {
    private final String searchString;

    public SearchInfo(int serviceId, SearchQueryHandler query) {
        super(serviceId, query.getId(), query.getUrl(), query.getSearchString());
        this.searchString = query.getSearchString();
    }

    public String getSearchString() {
        return searchString;
    }

    /** The first page of results. */
    public static SearchInfo getInfo(StreamingService service, SearchQueryHandler query) throws ExtractionException, IOException {
        String first = Pages.pageUrl(query.getUrl(), 1);
        JsonObject page = Pages.fetch(first);
        SearchInfo info = new SearchInfo(service.getServiceId(), query);
        info.setRelatedItems(Pages.<InfoItem>items(page, service.getServiceId()));
        info.setNextPageUrl(Pages.nextPageUrl(page, first));
        return info;
    }

    public static ListExtractor.InfoItemsPage<InfoItem> getMoreItems(StreamingService service, SearchQueryHandler query, String pageUrl)
            throws ExtractionException, IOException {
        return Pages.moreItems(service.getServiceId(), pageUrl);
    }
}
