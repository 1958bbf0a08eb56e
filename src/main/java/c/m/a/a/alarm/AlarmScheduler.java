/*
 * Schedules stored alarm clocks with the system AlarmManager through one shared instance.
 * loadAlarms reads every alarm on an IO thread, then on the main thread scheduleAll passes each
 * enabled one to scheduleAlarm. scheduleAlarm wraps a broadcast for AlarmClockReceiver in a
 * PendingIntent keyed by the hash of the alarm id. It asks computeTriggerTime for the next ring
 * time and gives both to the AlarmSetter that was picked for the running SDK level. cancelAlarm
 * rebuilds the same broadcast to remove it, and createAlarmForMusic stores a new, switched-off
 * weekday alarm.
 */
package c.m.a.a.alarm;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.repository.AlarmClockRepository;
import app.repository.DaoAlarmClockRepository;
import app.bus.AppEventBus;
import app.db.DatabaseManager;
import app.event.ResetEvent;
import c.m.a.a.observer.DefaultObserver;
import app.util3.AppHolder;
import app.util3.AppSettings;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.alarm.AlarmClockReceiver;
import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.Ring;
import com.selvatra.sleep.music.service.PlayService;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlarmScheduler {

    /**
     * Hands a trigger time to AlarmManager; createSetter picks one of the three inner
     * implementations by SDK level.
     */
    public interface AlarmSetter {
        void set(AlarmManager alarm, long triggerAtMillis, PendingIntent operation);
    }

    /**
     * Set once in the constructor; setAlarm does nothing while it is null.
     */
    public AlarmSetter setter;
    /**
     * Written only through setScheduled and read by isScheduled; scheduling alarms here never
     * changes it.
     */
    public boolean scheduled;
    /**
     * One receiver instance, so unregisterReceiver2 undoes exactly the registration made by
     * registerReceiver2.
     */
    public AlarmClockReceiver receiver;
    public AlarmClockRepository repository;

    public AlarmScheduler() {
        setter = createSetter();
        receiver = new AlarmClockReceiver();
        repository = new DaoAlarmClockRepository();
    }

    public static AlarmScheduler instance;

    /**
     * Lazily creates the shared instance; the second null check inside the lock keeps two racing
     * threads from each building one.
     */
    public static AlarmScheduler getInstance() {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler();
                }
            }
        }
        return instance;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * Queries every alarm row through the DAO on the calling thread and returns true if any is
     * switched on; an empty table gives false.
     */
    public boolean hasEnabledAlarm() {
        List<AlarmClock> list = DatabaseManager.getInstance().getDefaultSession().getAlarmClockDao()
                .queryBuilder().list();
        boolean hasEnabled = false;
        for (AlarmClock alarm : list) {
            if (alarm.getOnOff()) {
                hasEnabled = true;
            }
        }
        return hasEnabled;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    /**
     * 通知闹钟更新
     */
    public void notifyAlarmsChanged() {
        // Posts a fresh ResetEvent on the app event bus; what follows is up to its subscribers.
        AppEventBus.getInstance().post(new ResetEvent());
    }

    /**
     * 动态注册广播接收器
     */
    public void registerReceiver2() {
        // Filters on the same action string that scheduleAlarm and cancelAlarm put on their
        // intents.
        IntentFilter filter = new IntentFilter("com.selvatra.sleep.music.ACTION_ALARM_OPEN");
        App.getInstance().registerReceiver(receiver, filter);
    }

    public void loadAlarms() {
        // Repository work runs on an IO thread and results arrive on the main thread, where
        // scheduleAll calls into AlarmManager.
        repository.loadAlarmClocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AlarmClock>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<AlarmClock> alarmClocks) {
                        // Each emitted list is scheduled in full; switched-off entries are dropped
                        // inside scheduleAll.
                        scheduleAll(App.getInstance(), alarmClocks);
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    /**
     * 动态反注册广播接收器
     */
    public void unregisterReceiver2() {
        // Must follow registerReceiver2; Android throws IllegalArgumentException when the receiver
        // is not registered.
        App.getInstance().unregisterReceiver(receiver);
    }

    /**
     * 开启全部开启的闹钟
     */
    public void scheduleAll(Context context, List<AlarmClock> alarms) {
        for (AlarmClock alarm : alarms) {
            // Switched-off alarms are skipped here rather than cancelled.
            if (!alarm.getOnOff()) continue;
            scheduleAlarm(context, alarm);
        }
    }

    /**
     * Called from the constructor. API 23 and up get the idle-capable exact setter, 19 to 22 get
     * setExact, and older levels get plain set, which on those releases fires at the given time.
     */
    public final AlarmSetter createSetter() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            return new ExactIdleAlarmSetter();
        } else if (sdkInt >= 19) {
            return new ExactAlarmSetter();
        } else {
            return new InexactAlarmSetter();
        }
    }

    /**
     * 创建一个确定闹钟，关闭状态，默认8点
     *
     * @param music 当为null时，使用默认铃声作为闹钟音乐
     */
    public void createAlarmForMusic(Music music) {
        // Read up front but used only when music is null; if both are null, no ring fields are set
        // on the clock.
        Ring ring = AppSettings.getFirstRing();

        Context context = App.getInstance();
        AlarmClock clock = new AlarmClock();
        clock.setOnOff(false);// 不开启
        clock.setHour(8);
        clock.setMinute(0);
        // Numbers follow Calendar.DAY_OF_WEEK, where Sunday is 1, so 2 to 6 map to Monday to
        // Friday when computeTriggerTime parses them.
        clock.setWeeks("2,3,4,5,6");// 周一到周五
        clock.setNap(true);
        clock.setNapInterval(5);
        clock.setLabel(context.getString(R.string.alarm_get_up));
        clock.setVibrate(true);// 振动
        if (music != null) {
            clock.setIsRing(false);// 在线
            clock.setRingPager(0);
            clock.setRingUrl(music.getMusicUrl());// 网络url
            clock.setRingName(music.getTitle());
            clock.setCoverPath(music.getBannerUrl());
            // On a cache miss PlayService gets a download request with the Music in the DATA
            // extra.
            if (!App.getInstance().getProxy().isCached(music.getMusicUrl())) {// 音乐不在缓存中
                Intent intent = new Intent(AppHolder.getAppContext(), PlayService.class);
                intent.setAction("com.selvatra.sleep.music.ACTION_DOWNLOAD");
                intent.putExtra("DATA", music);
                PlayService.startCompat(AppHolder.getAppContext(), intent);
            }
        } else if (ring != null) {
            clock.setIsRing(true);// 不在线
            clock.setRingPager(1);
            clock.setRingUrl(ring.getUrl());
            clock.setRingName(ring.getName());
        }

        // The insert runs on an IO thread; the new clock is not scheduled here, in line with its
        // off state.
        repository.insertAlarmClock(clock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver());
    }

    /**
     * 定时一个闹钟
     */
    public void scheduleAlarm(Context context, AlarmClock alarmClock) {
        Intent intent = new Intent("com.selvatra.sleep.music.ACTION_ALARM_OPEN");
        intent.setClass(context, AlarmClockReceiver.class);
        // Extras play no part in PendingIntent matching, so only the request code below tells
        // alarms apart.
        intent.putExtra("alarm_clock_id", alarmClock.getId());
        // flag: PendingIntent中所包含的Intent的extra发生了变化，
        // 则原来的PendingIntent将会被更新
        PendingIntent pi = PendingIntent.getBroadcast(context,
                alarmClock.getId().hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only the next ring is set, because every setter makes a one-shot alarm; a later ring
        // needs another scheduleAlarm call.
        long timeInMillis = computeTriggerTime(alarmClock.getHour(),
                alarmClock.getMinute(),
                alarmClock.getWeeks());
        setAlarm(am, timeInMillis, pi);
    }

    public void setAlarm(AlarmManager alarm, long triggerAtMillis, PendingIntent operation) {
        if (setter != null)
            setter.set(alarm, triggerAtMillis, operation);
    }

    /**
     * 解除闹钟
     */
    public void cancelAlarm(Context context, int id) {
        // create the same intent used in {@link scheduleAlarm}
        Intent intent = new Intent("com.selvatra.sleep.music.ACTION_ALARM_OPEN");
        intent.setClass(context, AlarmClockReceiver.class);
        // Matches scheduleAlarm's PendingIntent only when id equals the request code used there,
        // alarmClock.getId().hashCode(); action and component already match and extras are
        // ignored.
        PendingIntent pi = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // obtain the AlarmManager and cancel the alarm with the given id
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    /**
     * 返回闹钟下次响铃的时间（毫秒）
     */
    public long computeTriggerTime(int hour, int minute, String weeks) {
        long currentTime = System.currentTimeMillis();
        // get the current time & date in the default time zone
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // set the current time to be the alarm time
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the alarm lands exactly on the minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long alarmTime = calendar.getTimeInMillis();
        // Empty or null weeks make a one-off alarm: today's time if still ahead, else the same
        // time tomorrow. For example, at 09:30 an 08:00 alarm gives tomorrow 08:00, and a time
        // equal to now also rolls over.
        if (TextUtils.isEmpty(weeks)) {
            // 如果设置时间大于当前时间，返回
            if (alarmTime > currentTime) return alarmTime;
            // 其他情况下，则+1天
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTimeInMillis();
        }
        // 判断每次星期几响铃，并返回最早那次的毫秒值
        long triggerTime = 0;
        // Each entry must be a plain integer from 1 (Sunday) to 7 (Saturday). An entry such as "
        // 3", or the empty one left by a leading comma, makes parseInt throw; split drops trailing
        // empty entries.
        String[] days = weeks.split(",");
        for (String day : days) {
            // Moves to that weekday within the calendar's current week, keeping hour and minute;
            // which days that week holds depends on the locale's first day of week.
            calendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(day));
            long t = calendar.getTimeInMillis();
            if (t <= currentTime) {
                // One calendar week later, keeping the wall-clock time.
                Calendar next = (Calendar) calendar.clone();
                // A clone is advanced so the shared calendar stays in the current week for the
                // next entries.
                next.add(Calendar.WEEK_OF_YEAR, 1);
                t = next.getTimeInMillis();
            }
            // Zero marks that there is no candidate yet; each candidate lies after the current
            // time, so it is never zero itself.
            if (triggerTime == 0) {
                triggerTime = t;
            } else {
                triggerTime = Math.min(t, triggerTime);
            }
        }
        // For example, on a Wednesday at 10:00 with weeks "2,3,4,5,6" and 08:00, Monday to
        // Wednesday are past and move to next week, so the minimum is Thursday 08:00.
        return triggerTime;
    }

    /**
     * 精准闹钟
     */
    @TargetApi(19)
    public final class ExactAlarmSetter implements AlarmSetter {
        @Override
        public void set(AlarmManager am, long triggerTimeMills, PendingIntent pi) {
            // setExact fires at the given time except while the device is idle in Doze.
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMills, pi);
        }
    }

    /**
     * 非精准闹钟
     */
    public final class InexactAlarmSetter implements AlarmSetter {
        @Override
        public void set(AlarmManager am, long triggerTimeMills, PendingIntent pi) {
            am.set(AlarmManager.RTC_WAKEUP, triggerTimeMills, pi);
        }
    }

    /**
     * 省电模式
     */
    @TargetApi(23)
    public final class ExactIdleAlarmSetter implements AlarmSetter {
        @Override
        public void set(AlarmManager am, long triggerTimeMills, PendingIntent pi) {
            try {
                // Looked up by reflection on each call; setExactAndAllowWhileIdle can fire even
                // while the device is idle.
                Method setExactAndAllowWhileIdle =
                        am.getClass().getMethod("setExactAndAllowWhileIdle", int.class, long.class, PendingIntent.class);
                setExactAndAllowWhileIdle.invoke(am, AlarmManager.RTC_WAKEUP, triggerTimeMills, pi);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure, including an exception thrown inside the invoked method,
                // falls back to setExact.
                am.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMills, pi);
            }
        }
    }
}
