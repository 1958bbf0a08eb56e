/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchQueryHandlerFactory {
    private final String searchUrl;

    public SearchQueryHandlerFactory(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    /** The URL is searchUrl + the encoded query + "&filter=" + the first content filter. */
    public SearchQueryHandler fromQuery(String query, List<String> contentFilter, String sortFilter) throws ParsingException {
        try {
            String url = searchUrl + URLEncoder.encode(query, "UTF-8");
            if (contentFilter != null && !contentFilter.isEmpty()) {
                url += "&filter=" + URLEncoder.encode(contentFilter.get(0), "UTF-8");
            }
            return new SearchQueryHandler(url, query, contentFilter, sortFilter);
        } catch (UnsupportedEncodingException e) {
            throw new ParsingException("cannot encode " + query, e);
        }
    }
}
