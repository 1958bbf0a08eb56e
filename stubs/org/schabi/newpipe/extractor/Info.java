/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class Info implements Serializable {
    private final int serviceId;
    private final String id;
    private final String url;
    private final String name;

    public Info(int serviceId, String id, String url, String name) {
        this.serviceId = serviceId;
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
