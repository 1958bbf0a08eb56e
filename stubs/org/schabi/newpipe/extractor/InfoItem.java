/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class InfoItem implements Serializable {

    public enum InfoType {
        STREAM, PLAYLIST, CHANNEL, COMMENT
    }

    private final InfoType infoType;
    private final int serviceId;
    private final String url;
    private final String name;
    private String thumbnailUrl;

    public InfoItem(InfoType infoType, int serviceId, String url, String name) {
        this.infoType = infoType;
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
