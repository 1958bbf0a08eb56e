/*
 * Callbacks from LocalMusicScanner, all delivered on the main thread through its handler.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

public interface ScanListener {
    void onScanProgress(String str, int i);

    void onScanReset();

    void onScanResult(List<Music> list);
}
