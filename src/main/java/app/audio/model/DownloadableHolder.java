/*
 * Generic holder type for Downloadable subtypes, built from one downloadable item.
 */
package app.audio.model;

import com.selvatra.sleep.music.plus.data.Downloadable;

public class DownloadableHolder<D extends Downloadable> {

    public DownloadableHolder(D downloadable) {
    }
}
