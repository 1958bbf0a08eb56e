/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * Turns ids into URLs and back: url = prefix + id, where the id is the value of the URL's query
 * parameter (watch?v=, playlist?list=) or its last path segment.
 */
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class LinkHandlerFactory {
    private final String prefix;
    private final String parameter;

    public LinkHandlerFactory(String prefix, String parameter) {
        this.prefix = prefix;
        this.parameter = parameter;
    }

    public String getUrl(String id) {
        return prefix + id;
    }

    public String getId(String url) throws ParsingException {
        if (url == null) {
            throw new ParsingException("no url");
        }
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : "";
        if (parameter != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(parameter + "=")) {
                    return pair.substring(parameter.length() + 1);
                }
            }
        }
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        String id = path.substring(path.lastIndexOf('/') + 1);
        if (id.isEmpty()) {
            throw new ParsingException("no id in " + url);
        }
        return id;
    }

    public LinkHandler fromId(String id) throws ParsingException {
        return new LinkHandler(getUrl(id), id);
    }

    public LinkHandler fromUrl(String url) throws ParsingException {
        return new LinkHandler(url, getId(url));
    }
}
