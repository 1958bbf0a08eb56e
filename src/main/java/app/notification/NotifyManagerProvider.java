package app.notification;

import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.notification.CustomNotifyManager;
import com.selvatra.sleep.music.service.PlayService;

/**
 * Holds the one playback notification and maps PlayService's states onto it: preparing and
 * playing post it with the pause button, a pause or stop shows the play button on the posted
 * notification, and clearNotification takes it down.
 */
public class NotifyManagerProvider {

    public static NotifyManagerProvider instance;

    public final MusicNotifier notifier = new CustomNotifyManager();

    public static NotifyManagerProvider getInstance() {
        if (instance == null) {
            synchronized (NotifyManagerProvider.class) {
                if (instance == null) {
                    instance = new NotifyManagerProvider();
                }
            }
        }
        return instance;
    }

    public void registerController(PlayService service) {
        notifier.attachService(service);
    }

    public void showPreparing(IMusic music) {
        notifier.refreshNotification(music);
    }

    public void showPlaying(IMusic music) {
        notifier.removeNotification(music);
    }

    /**
     * Only changes a notification already posted, so a track restored at start-up posts nothing.
     */
    public void showMusic(IMusic music) {
        notifier.updateNotification(music);
    }

    /**
     * With release true the notification also stops listening for its buttons until the next
     * registerController.
     */
    public void clearNotification(boolean release) {
        notifier.setPlaying(release);
    }
}
