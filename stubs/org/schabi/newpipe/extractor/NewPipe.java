/*
 * Replacement for NewPipe Extractor (not served here): holds the downloader and locale that
 * lookups use. Called members only.
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public class NewPipe {
    private static Downloader downloader;
    private static Localization localization;
    private static ContentCountry contentCountry;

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
}
