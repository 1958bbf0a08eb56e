/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * Holds the downloader and locale the lookups use, and the services.
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public class NewPipe {
    private static Downloader downloader;
    private static Localization localization;
    private static ContentCountry contentCountry;
    private static final StreamingService YOUTUBE = new StreamingService(0, "YouTube");

    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
        localization = l;
        contentCountry = c;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static Localization getPreferredLocalization() {
        return localization;
    }

    public static ContentCountry getPreferredContentCountry() {
        return contentCountry;
    }

    public static StreamingService getService(int serviceId) throws ExtractionException {
        if (serviceId == YOUTUBE.getServiceId()) {
            return YOUTUBE;
        }
        throw new ExtractionException("There is no service with the id " + serviceId);
    }

    public static StreamingService getService(String serviceName) throws ExtractionException {
        if (YOUTUBE.getName().equals(serviceName)) {
            return YOUTUBE;
        }
        throw new ExtractionException("There is no service with the name " + serviceName);
    }
}
