/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 */
package org.schabi.newpipe.extractor;

import java.util.List;

public abstract class ListExtractor<R extends InfoItem> {

    /** One page of items and the URL of the next page ("" when there is none). */
    public static class InfoItemsPage<T extends InfoItem> {
        private final List<T> items;
        private final String nextPageUrl;

        public InfoItemsPage(List<T> items, String nextPageUrl) {
            this.items = items;
            this.nextPageUrl = nextPageUrl == null ? "" : nextPageUrl;
        }

        public List<T> getItems() {
            return items;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public boolean hasNextPage() {
            return !nextPageUrl.isEmpty();
        }
    }
}
