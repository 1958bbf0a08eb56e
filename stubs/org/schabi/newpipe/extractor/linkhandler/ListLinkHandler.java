/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor.linkhandler;

public class ListLinkHandler extends LinkHandler {
    public ListLinkHandler(String url, String id) {
        super(url, id);
    }
}
