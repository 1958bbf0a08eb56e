/*
 * Declares no members; it only carries the item type bound that DownloadManager implements.
 */
package app.download;

import com.selvatra.sleep.music.plus.data.Downloadable;

public interface DownloadManagerApi<D extends Downloadable> {
}
