/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor.stream;

import java.io.Serializable;

public class VideoStream implements Serializable {
    public final String url;
    /** e.g. "360p", "720p". */
    public final String resolution;
    private final int formatId;

    public VideoStream(String url, int formatId, String resolution) {
        this.url = url;
        this.formatId = formatId;
        this.resolution = resolution;
    }

    public int getFormatId() {
        return formatId;
    }

    public String getUrl() {
        return url;
    }

    public String getResolution() {
        return resolution;
    }
}
