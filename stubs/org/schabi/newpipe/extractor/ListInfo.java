/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * A list page: its items and the URL of the next page ("" when there is none).
 */
package org.schabi.newpipe.extractor;

import java.util.List;

public abstract class ListInfo<T extends InfoItem> extends Info {
    private List<T> relatedItems;
    private String nextPageUrl = "";

    public ListInfo(int serviceId, String id, String url, String name) {
        super(serviceId, id, url, name);
    }

    public List<T> getRelatedItems() {
        return relatedItems;
    }

    public void setRelatedItems(List<T> relatedItems) {
        this.relatedItems = relatedItems;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl == null ? "" : nextPageUrl;
    }

    public boolean hasNextPage() {
        return !nextPageUrl.isEmpty();
    }
}
