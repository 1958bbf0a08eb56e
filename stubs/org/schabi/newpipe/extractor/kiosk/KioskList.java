/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor.kiosk;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class KioskList {
    private final StreamingService service;
    private final String defaultKioskId;
    private final String kioskUrlPrefix;

    public KioskList(StreamingService service, String defaultKioskId, String kioskUrlPrefix) {
        this.service = service;
        this.defaultKioskId = defaultKioskId;
        this.kioskUrlPrefix = kioskUrlPrefix;
    }

    public String getDefaultKioskId() {
        return defaultKioskId;
    }

    /** Kiosk "Trending" has the URL prefix + "trending". */
    public ListLinkHandlerFactory getListLinkHandlerFactoryByType(String kioskId) throws ExtractionException {
        if (kioskId == null) {
            throw new ExtractionException("no kiosk id");
        }
        return new ListLinkHandlerFactory(kioskUrlPrefix, null) {
            @Override
            public String getUrl(String id) {
                return kioskUrlPrefix + id.toLowerCase(java.util.Locale.ROOT);
            }
        };
    }
}
