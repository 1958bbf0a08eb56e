/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor.kiosk;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Pages;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import com.google.gson.JsonObject;

import java.io.IOException;

public class KioskInfo extends ListInfo<StreamInfoItem> {
    public KioskInfo(int serviceId, String id, String url, String name) {
        super(serviceId, id, url, name);
    }

    /** The first page of the list at url. */
    public static KioskInfo getInfo(StreamingService service, String url) throws ExtractionException, IOException {
        String first = Pages.pageUrl(url, 1);
        JsonObject page = Pages.fetch(first);
        KioskInfo info = new KioskInfo(service.getServiceId(), url, url, Pages.string(page, "name"));
        info.setRelatedItems(Pages.<StreamInfoItem>items(page, service.getServiceId()));
        info.setNextPageUrl(Pages.nextPageUrl(page, first));
        return info;
    }

    /** The page at pageUrl (a next-page URL) of the list at url. */
    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(StreamingService service, String url, String pageUrl)
            throws ExtractionException, IOException {
        return Pages.moreItems(service.getServiceId(), pageUrl);
    }
}
