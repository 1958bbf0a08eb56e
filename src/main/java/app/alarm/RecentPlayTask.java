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
import app.util2.AppContext;
import app.util2.NotificationUtils;

import base.rx.SimpleObserver;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import p.m.b.AndroidSchedulers;
import p.o.Func1;
import p.t.Schedulers;

/**
 * Daily reminder at hour 8 that names the latest recently played track, if that track was added
 * within the last three days.
 */
public class RecentPlayTask extends BaseAlarmTask {

    @Override
    public void run() {
        if (!isReminderDue()) {
            restart();
            return;
        }

        NotifyStats.getInstance().recordShown();

        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.putExtra("extra", "extra_notify_8");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                AppContext.getContext(),
                3,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession(false);
        AbstractDao playListDao = daoSession.getPlayListDao();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        // The playlist type is stored as the enum ordinal, so reordering LocalPlayListType would
        // change which row matches.
        playListDao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal())).rx().unique()
                .c(new Func1<PlayList, Music>() {
                    @Override
                    public Music call(PlayList playList) {
                        // Sorted descending by order and then by create time, so tables.get(0) is
                        // the newest entry.
                        List<PlayMusicTable> tables = playMusicTableDao.queryBuilder()
                                .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                                .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder,
                                        PlayMusicTableDao.Properties.PlayMusicCreateTime)
                                .list();
                        Music music = null;
                        if (tables != null && tables.size() > 0) {
                            long createTime = tables.get(0).getPlayMusicCreateTime();
                            // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which is within int range.
                            // An entry exactly three days old still counts.
                            if (System.currentTimeMillis() - createTime <= 3 * 24 * 60 * 60 * 1000) {
                                music = tables.get(0).getMusic();
                            }
                        }
                        // Null means there is no recent enough track; onNext then falls back to
                        // the _prev_none text.
                        return music;
                    }
                })
                .a(AndroidSchedulers.b())
                .b(Schedulers.d())
                .a(new SimpleObserver<Music>() {
                    @Override
                    public void onNext(Music music) {
                        super.onNext(music);
                        String defContent = AppContext.getContext().getString(StringRes.app_plus_notification_content_8_prev_none);
                        String content = music != null ?
                                AppContext.getContext().getString(StringRes.app_plus_notification_content_8, music.getTitle5()) : defContent;
                        // Notification id and request code 3 match getId.
                        NotificationUtils.showNotification(3, "", content, pendingIntent);
                        restart();
                    }
                });
    }

    @Override
    public void start() {
        long trigger = getNextTriggerTime(8, 0);

        AlarmScheduler.schedule((AlarmManager) AppContext.getContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 3;
    }
}
