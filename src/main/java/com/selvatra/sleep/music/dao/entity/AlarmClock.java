/*
 * Holds one alarm's settings as a greenDAO entity that can also travel between screens as a
 * Parcelable and be ordered by time of day. The parcel constructor and writeToParcel must read and
 * write the same fields in the same order and width, or every later field is misread. Unlike the
 * table, the parcel also carries add and delete, so those flags survive being handed between
 * screens but are lost once the alarm is stored and loaded again.
 */
package com.selvatra.sleep.music.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One alarm clock, stored in table "ALARM_CLOCK" by AlarmClockDao (21 columns, in the DAO's order).
 * add and delete are not stored: they only tell the list screen what the edit screen did.
 * Alarms sort by time of day.
 */
@Entity
public class AlarmClock implements Parcelable, Comparable<AlarmClock> {

    /**
     * A null id lets the database assign one on insert; the parcel code keeps that null distinct
     * from a real id.
     */
    @Id(autoincrement = true)
    private Long id;
    private int hour;
    private int minute;
    private String repeat;
    private String weeks;
    private String label;
    private String ringName;
    private String ringUrl;
    private int ringPager;
    private int volume;
    private boolean vibrate;
    private boolean nap;
    private int napInterval;
    private int napTimes;
    private boolean weaPrompt;
    private boolean onOff;
    private long albumId;
    private boolean isVideo;
    private boolean isRing;
    private String coverPath;
    private boolean isLocal;

    /**
     * Transient keeps add and delete out of the table and the DAO's column list, so they are not
     * counted among its columns.
     */
    @Transient
    private boolean add;
    @Transient
    private boolean delete;

    /**
     * Takes every stored column in field order; add and delete are not parameters and start false.
     */
    public AlarmClock(Long id, int hour, int minute, String repeat, String weeks, String label,
                      String ringName, String ringUrl, int ringPager, int volume, boolean vibrate,
                      boolean nap, int napInterval, int napTimes, boolean weaPrompt, boolean onOff,
                      long albumId, boolean isVideo, boolean isRing, String coverPath, boolean isLocal) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.weeks = weeks;
        this.label = label;
        this.ringName = ringName;
        this.ringUrl = ringUrl;
        this.ringPager = ringPager;
        this.volume = volume;
        this.vibrate = vibrate;
        this.nap = nap;
        this.napInterval = napInterval;
        this.napTimes = napTimes;
        this.weaPrompt = weaPrompt;
        this.onOff = onOff;
        this.albumId = albumId;
        this.isVideo = isVideo;
        this.isRing = isRing;
        this.coverPath = coverPath;
        this.isLocal = isLocal;
    }

    /**
     * Leaves id null and every other field at its default: 0, false or null.
     */
    public AlarmClock() {
    }

    protected AlarmClock(Parcel in) {
        // A leading byte says whether an id follows: 0 means null and no long is read, anything
        // else means a long comes next.
        id = in.readByte() == 0 ? null : in.readLong();
        hour = in.readInt();
        minute = in.readInt();
        repeat = in.readString();
        weeks = in.readString();
        label = in.readString();
        ringName = in.readString();
        ringUrl = in.readString();
        ringPager = in.readInt();
        volume = in.readInt();
        // Booleans travel as single bytes; any nonzero byte reads as true.
        vibrate = in.readByte() != 0;
        nap = in.readByte() != 0;
        napInterval = in.readInt();
        napTimes = in.readInt();
        weaPrompt = in.readByte() != 0;
        onOff = in.readByte() != 0;
        // albumId is a primitive long, so it needs no presence byte, unlike id.
        albumId = in.readLong();
        isVideo = in.readByte() != 0;
        isRing = in.readByte() != 0;
        coverPath = in.readString();
        isLocal = in.readByte() != 0;
        // add and delete come last, after all stored fields, matching the order writeToParcel
        // uses.
        add = in.readByte() != 0;
        delete = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 42 writes byte 1 then the long 42; a null id writes only byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(repeat);
        dest.writeString(weeks);
        dest.writeString(label);
        dest.writeString(ringName);
        dest.writeString(ringUrl);
        dest.writeInt(ringPager);
        dest.writeInt(volume);
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeByte((byte) (nap ? 1 : 0));
        dest.writeInt(napInterval);
        dest.writeInt(napTimes);
        dest.writeByte((byte) (weaPrompt ? 1 : 0));
        dest.writeByte((byte) (onOff ? 1 : 0));
        // Write order here must stay identical to the read order in the parcel constructor.
        dest.writeLong(albumId);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isRing ? 1 : 0));
        dest.writeString(coverPath);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeByte((byte) (add ? 1 : 0));
        dest.writeByte((byte) (delete ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an alarm through the parcel constructor; newArray only sizes an empty array.
     */
    public static final Creator<AlarmClock> CREATOR = new Creator<AlarmClock>() {
        @Override
        public AlarmClock createFromParcel(Parcel in) {
            return new AlarmClock(in);
        }

        @Override
        public AlarmClock[] newArray(int size) {
            return new AlarmClock[size];
        }
    };

    /**
     * Earlier time of day first: by hour, then by minute.
     */
    @Override
    public int compareTo(AlarmClock other) {
        // Only hour and minute decide the order, so two alarms at the same time compare as 0
        // whatever their id, label or days. Example: 07:30 against 08:05 differs in hour and gives
        // -1; 07:30 against 07:10 falls through to minutes and gives 1.
        if (hour != other.hour) {
            return hour < other.hour ? -1 : 1;
        }
        return minute < other.minute ? -1 : (minute == other.minute ? 0 : 1);
    }

    /**
     * Getters and setters below copy values in and out with no checks, so ranges for hour, minute
     * or volume are not enforced here.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getRepeat() {
        return this.repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getWeeks() {
        return this.weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRingName() {
        return this.ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getRingUrl() {
        return this.ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public int getRingPager() {
        return this.ringPager;
    }

    public void setRingPager(int ringPager) {
        this.ringPager = ringPager;
    }

    public int getVolume() {
        return this.volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Boolean getters use the get prefix rather than is, with names matching the fields.
     */
    public boolean getVibrate() {
        return this.vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean getNap() {
        return this.nap;
    }

    public void setNap(boolean nap) {
        this.nap = nap;
    }

    public int getNapInterval() {
        return this.napInterval;
    }

    public void setNapInterval(int napInterval) {
        this.napInterval = napInterval;
    }

    public int getNapTimes() {
        return this.napTimes;
    }

    public void setNapTimes(int napTimes) {
        this.napTimes = napTimes;
    }

    public boolean getWeaPrompt() {
        return this.weaPrompt;
    }

    public void setWeaPrompt(boolean weaPrompt) {
        this.weaPrompt = weaPrompt;
    }

    public boolean getOnOff() {
        return this.onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public boolean getIsVideo() {
        return this.isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public boolean getIsRing() {
        return this.isRing;
    }

    public void setIsRing(boolean isRing) {
        this.isRing = isRing;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean getIsLocal() {
        return this.isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * add and delete exist only in memory and in parcels; an alarm freshly loaded from the table
     * always has both false.
     */
    public boolean isAdd() {
        return add;
    }

    /**
     * Setting add or delete marks this alarm for the list screen; nothing here writes it to the
     * table.
     */
    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
