/*
 * Daily reminder with id 5 whose text and target page depend on the local playlist
 * "LOCAL_PLAY_LIST_ID". run() records the show, then fetches that playlist's music on an IO
 * thread. It builds the PendingIntent and the notification in onNext on the main thread, so
 * posting and restart() happen after run() has returned. When the reminder is not due, restart()
 * runs at once instead. start() schedules with getNextTriggerTime(18, 0).
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.databinding2.StringRes;
import app.music.online.LocalIdPlayList;
import app.notification2.AlarmScheduler;
import app.notification2.NotifyStats;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util2.CollectionUtil;
import app.util2.NotificationUtils;

import c.m.a.a.observer.DefaultObserver;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaylistTask extends app.alarm.AlarmScheduler {

    @Override
    public void run() {
        if (!isReminderDue()) {
            restart();
            return;
        }

        // The show is counted before the fetch starts, whether or not onNext later posts the
        // notification.
        NotifyStats.getInstance().recordShown();

        // Declared final so the anonymous observer can add the page extra to it later.
        final Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_18");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());

        LocalIdPlayList playList = new LocalIdPlayList("LOCAL_PLAY_LIST_ID");
        playList.fetchMusic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> list) {
                        super.onNext(list);

                        String content = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_18);
                        final String KEY_MAIN_PAGE = "KEY_MAIN_PAGE";
                        final String MANI_CUSTOM = "MANI_CUSTOM";
                        final String MAIN_LIBRARY_OFFLINE = "MAIN_LIBRARY_OFFLINE";
                        // This is the default page key. MAIN_LIBRARY_OFFLINE replaces it only when
                        // AppPrefs.isSupported() is true and the fetched list is neither null nor
                        // empty. For example, an empty list keeps MANI_CUSTOM and the plain
                        // content_18 text.
                        String pageKey = MANI_CUSTOM;
                        if (AppPrefs.isSupported() &&
                                !CollectionUtil.isNullOrEmpty(list)) {
                            content = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_18_dl);
                            pageKey = MAIN_LIBRARY_OFFLINE;
                        }
                        // The extra must be added before getBroadcast so the PendingIntent carries
                        // it. With request code 5 and FLAG_UPDATE_CURRENT, each run overwrites the
                        // previous page key.
                        intent.putExtra(KEY_MAIN_PAGE, pageKey);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                AppHolder.getAppContext(),
                                5,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationUtils.showNotification(5, "",
                                content, pendingIntent);
                        restart();
                    }
                });
    }

    @Override
    public void start() {
        long trigger = getNextTriggerTime(18, 0);

        AlarmScheduler.schedule((AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 5;
    }
}
