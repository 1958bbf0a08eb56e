/*
 * Keeps app settings in PrefsHelper preferences, some stored as Gson JSON, and a few in static
 * fields that last only for the process. Its main flow is a daily score-prompt counter.
 * addPlayTime and recordPlay first call resetScoreIfNewDay, then update the play time or play
 * count. When shouldShowScore finds a limit reached, they post a ResumeEvent on AppEventBus.
 * Setting the score-shown flag or the isVipUser key stops further prompts.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import app.bus.AppEventBus;
import app.event.ResumeEvent;
import app.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.Ring;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 通用配置
 */
public class AppSettings {


    /**
     * Compares the installed version code with the one stored under last_version (0 when absent)
     * and returns true only when the installed code is lower.
     */
    public  static boolean isVersionUpgraded(Context context) {
        int versionCode = DeviceUtils.getVersionCode(context);
        int lastVersionCode = PrefsHelper.getInt("last_version",0);
        return versionCode < lastVersionCode;
    }

    /**
     * Registry kept only in memory for the life of the process; null keys are never added and
     * never reported as present.
     */
    public static Set<String> keys = new HashSet<>();

    public static boolean isKeyRegistered(String key) {
        if (key == null) return false;
        return keys.contains(key);
    }

    public static void addKey(String key) {
        if (key == null) return;
        keys.add(key);
    }

    public static void clearKeys() {
        keys.clear();
    }

    /**
     * Persisted primary key; returns an empty string when none has been stored.
     */
    public static String getPrimaryKey() {
        return PrefsHelper.getString("MUSIC_PRIMARY_KEY","");
    }

    /**
     * 设置主Key
     */
    public static void setPrimaryKey(String primaryKey) {
        PrefsHelper.setString("MUSIC_PRIMARY_KEY",primaryKey);
    }


    /**
     * Held only in memory, unlike the primary key, so it starts empty each time the process
     * starts.
     */
    public static String currentKey = "";
    public static void setCurrentKey(String key){
        currentKey = key;
    }

    /**
     * Shared Gson instance used for every JSON value this class reads or writes.
     */
    public static Gson gson = new Gson();
    /**
     * Any exception from parsing the stored JSON is caught and turned into null, so callers must
     * handle a missing ring.
     */
    public static Ring getFirstRing() {
        try {
            return gson.fromJson(PrefsHelper.getString("FIRST_RING",""),Ring.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setFirstRing(Ring ring) {
        PrefsHelper.setString("FIRST_RING",gson.toJson(ring));
    }

    public static Music getFirstMusic() {
        try {
            return gson.fromJson(PrefsHelper.getString("FIRST_MUSIC",""),Music.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static Music getLastUnlockMusic() {
        try {
            return gson.fromJson(PrefsHelper.getString("LAST_UNLOCK_MUSIC",""),Music.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCurrentKey() {
        return currentKey;
    }


    /**
     * Only a Music whose locked value is not 1 is saved; other IMusic types and locked tracks
     * leave the stored value unchanged.
     */
    public static void setFirstMusic(IMusic music) {
        if(!(music instanceof Music)){
            return;
        }
        if(((Music) music).getLocked() == 1){
            return;
        }
        PrefsHelper.setString("FIRST_MUSIC",gson.toJson(music));
    }

    /**
     * The headset option defaults to on and the locker option to off when never set.
     */
    public static boolean isHeadsetEnabled(){
        return PrefsHelper.getBoolean("HEADSET_ENABLE",true);
    }

    public static boolean isLockerEnabled(){
        return PrefsHelper.getBoolean("LOCKER_ENABLE",false);
    }

    /**
     * Same filter as setFirstMusic, writing under LAST_UNLOCK_MUSIC instead.
     */
    public static void setLastUnlockMusic(IMusic music) {
        if(!(music instanceof Music)){
            return;
        }
        if(((Music) music).getLocked() == 1){
            return;
        }
        PrefsHelper.setString("LAST_UNLOCK_MUSIC",gson.toJson(music));
    }

    /**
     * Reads the stored JSON list of ids, appends the id only if absent, and writes the list back;
     * for example, stored [3] becomes [3, 7] after adding 7 and stays [3] after adding 3.
     */
    public static void addShortcut(int serviceId) {
        String json = PrefsHelper.getString("SHORTCUT_IDS", "");
        List<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            ids.addAll(gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType()));
        }
        if(!ids.contains(serviceId)){
            ids.add(serviceId);
        }
        PrefsHelper.setString("SHORTCUT_IDS",gson.toJson(ids));
    }

    /**
     * Returns false when no list has been stored yet, without parsing.
     */
    public static boolean isShortcutAdded(int serviceId) {
        String json = PrefsHelper.getString("SHORTCUT_IDS", "");
        List<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            ids.addAll(gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType()));
            return ids.contains(serviceId);
        }
        return false;
    }

    /**
     * Non-positive durations and VIP users are ignored; the daily reset runs before adding, so a
     * new day's time does not pile onto the previous total.
     */
    public static void addPlayTime(long time) {
        if(time <= 0){
            return;
        }
        if(isVipUser()){
            return;
        }
        resetScoreIfNewDay();
        PrefsHelper.setLong("PLAY_TIME",PrefsHelper.getLong("PLAY_TIME",0L)+time);
        if(shouldShowScore()){
            AppEventBus.getInstance().post(new ResumeEvent());
        }
    }

    /**
     * Compares the stored stamp with TimeUtils.today() by exact value; the first call only records
     * it, and any later mismatch clears the shown flag, the play count and the play time.
     */
    public static void resetScoreIfNewDay() {
        long restTime = PrefsHelper.getLong("SCORE_REST_TIME",0L);
        long now = TimeUtils.today().getTime();
        if(restTime == 0){
            PrefsHelper.setLong("SCORE_REST_TIME",now);
            restTime = now;
        }
        if(restTime != now){//新的一天
            PrefsHelper.setLong("SCORE_REST_TIME",now);
            PrefsHelper.setBoolean("SCORE_SHOW",false);
            PrefsHelper.setInt("SCORE_PLAY_COUNT",0);
            PrefsHelper.setLong("PLAY_TIME",0L);
        }
    }

    /**
     * The limit is checked before the count is incremented, so the event fires on the call after
     * the count reaches 5: the fifth call sees 4 and stores 5, and the sixth sees 5 and posts.
     */
    public static void recordPlay() {
        if(isVipUser()){
            return;
        }
        resetScoreIfNewDay();
        if(shouldShowScore()){
            AppEventBus.getInstance().post(new ResumeEvent());
        }
        PrefsHelper.setInt("SCORE_PLAY_COUNT",PrefsHelper.getInt("SCORE_PLAY_COUNT",0)+1);
    }

    /**
     * 5*60*1000 is 300,000 ms, and either limit is enough; once SCORE_SHOW is true (set by
     * DialogUtils.showScoreDialog), this returns false until resetScoreIfNewDay clears it.
     */
    public static boolean shouldShowScore(){
        if(isVipUser()){
            return false;
        }
        int count = PrefsHelper.getInt("SCORE_PLAY_COUNT",0);
        long time = PrefsHelper.getLong("PLAY_TIME",0L);
        boolean show = PrefsHelper.getBoolean("SCORE_SHOW",false);
        boolean couldShow = time >= 5*60*1000 || count >= 5; //播放超过5分钟或者播放超过5次时
        return couldShow && !show;
    }

    /**
     * True once PrefsHelper.alreadyScoreKey is set, which DialogUtils.showScoreDialog does when
     * its title view is tapped.
     */
    public static boolean isVipUser(){
        return PrefsHelper.getBoolean(PrefsHelper.alreadyScoreKey,false);
    }

}
