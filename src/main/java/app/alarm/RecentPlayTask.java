/*
 * Daily reminder with id 3 that names the most recently listed play-history track if that entry is
 * at most three days old. run() records the show, then on an IO thread finds the playlist whose
 * LocalPlayListType is RECENT_PLAY and maps its PlayMusicTable rows to one Music or null. onNext
 * on the main thread chooses the text, posts the notification and calls restart(). start()
 * schedules with getNextTriggerTime(8, 0).
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.notification2.AlarmScheduler;
import app.notification2.NotifyStats;
import app.util3.AppHolder;
import app.util2.NotificationUtils;

import c.m.a.a.observer.DefaultObserver;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecentPlayTask extends app.alarm.AlarmScheduler {

    @Override
    public void run() {
        if (!isReminderDue()) {
            restart();
            return;
        }

        NotifyStats.getInstance().recordShown();

        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_8");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Declared final because the observer uses it. Unlike PlaylistTask, the click intent has
        // no extra that depends on the query, so it is built up front.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                AppHolder.getAppContext(),
                3,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        AbstractDao playListDao = daoSession.getPlayListDao();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        // rx().unique() emits the single matching PlayList. The map and both queries run on the IO
        // scheduler, because subscribeOn applies to the whole chain wherever it is placed, while
        // observeOn moves only onNext to the main thread.
        playListDao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal())).rx().unique()
                .map(new Func1<PlayList, Music>() {
                    @Override
                    public Music call(PlayList playList) {
                        // Rows are sorted descending by PlayMusicOrder and then by
                        // PlayMusicCreateTime, so index 0 has the highest order value, with ties
                        // going to the newest row.
                        List<PlayMusicTable> tables = playMusicTableDao.queryBuilder()
                                .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                                .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder,
                                        PlayMusicTableDao.Properties.PlayMusicCreateTime)
                                .list();
                        Music music = null;
                        if (tables != null && tables.size() > 0) {
                            long createTime = tables.get(0).getPlayMusicCreateTime();
                            // The window is 259,200,000 ms (72 h), and the product fits in an int.
                            // For example, a row created 2 days ago (172,800,000 ms) yields its
                            // music, while one created 4 days ago yields null.
                            if (System.currentTimeMillis() - createTime <= 3 * 24 * 60 * 60 * 1000) {
                                music = tables.get(0).getMusic();
                            }
                        }
                        return music;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Music>() {
                    @Override
                    public void onNext(Music music) {
                        super.onNext(music);
                        String defContent = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_8_prev_none);
                        // A null music, from an empty row list or a row that is too old, falls
                        // back to the prev_none text. Otherwise the content_8 format string
                        // receives the track's display title.
                        String content = music != null ?
                                AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_8, music.getDisplayTitle()) : defContent;
                        NotificationUtils.showNotification(3, "", content, pendingIntent);
                        restart();
                    }
                });
    }

    @Override
    public void start() {
        long trigger = getNextTriggerTime(8, 0);

        AlarmScheduler.schedule((AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 3;
    }
}
