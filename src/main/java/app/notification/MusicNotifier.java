/*
 * Declares the calls NotifyManagerProvider makes on the playback notification. attachService binds
 * it to PlayService; the other methods post, change or take down the notification for an IMusic.
 */
package app.notification;

import android.content.Context;

import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.service.PlayService;

/**
 * The playback notification of the sleep player, as NotifyManagerProvider drives it.
 */
public interface MusicNotifier {

    void attachService(PlayService service);

    void removeNotification(IMusic music);

    void refreshNotification(IMusic music);

    void updateNotification(IMusic music);

    void setPlaying(boolean shouldRelease);

    void showNotification(Context context, IMusic music, boolean playing, boolean update, boolean first, boolean async);
}
