/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * The one service here is YouTube (id 0).
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;

public class StreamingService {
    public static final String BASE_URL = "https://www.youtube.com/";

    private final int serviceId;
    private final String name;

    public StreamingService(int serviceId, String name) {
        this.serviceId = serviceId;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public LinkHandlerFactory getStreamLHFactory() {
        return new LinkHandlerFactory(BASE_URL + "watch?v=", "v");
    }

    public ListLinkHandlerFactory getPlaylistLHFactory() {
        return new ListLinkHandlerFactory(BASE_URL + "playlist?list=", "list");
    }

    public SearchQueryHandlerFactory getSearchQHFactory() {
        return new SearchQueryHandlerFactory(BASE_URL + "results?search_query=");
    }

    /** The kiosks: "Trending" (feed/trending), the default one. */
    public KioskList getKioskList() throws org.schabi.newpipe.extractor.exceptions.ExtractionException {
        return new KioskList(this, "Trending", BASE_URL + "feed/");
    }
}
