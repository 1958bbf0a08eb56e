/*
 * Contract for the music-playback notification controller that NotifyCenter creates as a
 * CustomNotifyManager. Playback code binds the service to it, reports play, stop and change
 * events, and can disable or clear it.
 */
package app.notification2;

import android.content.Context;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;

public interface NotifyManager {
    void setEnabled(boolean enabled);

    void show(final Context context, final Music music, final boolean isPlaying,
              boolean isFav, boolean isLrcLock, boolean isFloating);

    void bindService(PlayService service);

    void onMusicStopped(Music music);

    void onMusicPlayed(Music music);

    void onMusicChanged(Music music);

    void clearAll();

}
