/*
 * Contract for download events: start and stop notices for single items, plus bulk cancel, clear
 * and refresh.
 */
package app.download;

import com.selvatra.sleep.music.plus.data.Downloadable;

public interface DownloadCallback {

    void cancelAll();

    void clearAll();

    void onDownloadStart(Downloadable trackAttachment);

    void onDownloadStop(Downloadable trackAttachment);

    void refresh();

}
