/*
 * Replacement for NewPipe Extractor (not served here): the page fetcher the extractor reads
 * through. Called members only.
 */
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {
    /** Fetches the page at url and returns its body. */
    public abstract String download(String url) throws IOException;
}
