/*
 * Holds one track and works out where to play it from, for a local MP3 or MP4, a SoundCloud item
 * or a YouTube video. Playback lookups branch on musicType. Local entries use path, and finished
 * downloads use a file in the download directory named from the title. YouTube entries refresh
 * their StreamMetaData through StreamMetadataFetcher and save the change through the DAO. The
 * fields go into a Parcel and come back out in one fixed order, and MusicDao maps them to columns
 * through the getters and setters.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import c.m.a.a.observer.DefaultObserver;
import app.video.error.StreamUnavailableException;
import app.video.stream.StreamMetadataFetcher;
import app.video.stream.StreamMetaDataList;
import com.liulishuo.filedownloader.FileDownloader;
import app.lifecycle.AppInitializer;
import app.util2.MusicUtils;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util2.FileUtils;
import app.util2.StringSplitter;
import app.db.DatabaseManager;
import app.download.MusicTaskManager;

import com.android.business.media.MediaFormat;
import com.android.business.video.StreamMetaData;
import com.android.business.video.VideoResolution;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.data.BaseMusic;
import com.selvatra.sleep.music.plus.data.Downloadable;

import java.io.File;

import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Music extends BaseMusic implements Downloadable {
    /**
     * Null is allowed. The Parcel stores it as -1, and getPlaybackPath then falls through to the
     * cache and remote URL branches.
     */
    public MusicType musicType;

    /**
     * Primary key of the MUSIC row. It stays null until insert, when MusicDao.updateKeyAfterInsert
     * fills in the row id.
     */
    public Long musicId;

    // 音乐名
    public String title;

    // 专辑名
    public String album;

    // 艺术家
    public String artist;

    // 封面所在路径
    public String coverPath;

    // 时常。
    public long duration;

    // 这个字段有可能是 网络字段也有可能是 路径字段
    public String path;

    // 下载大小
    public long fileSize;

    // 添加日期
    public long dateAdded;

    /**
     * The chosen YouTube stream. setResolution clears its URL so that getUrl fetches a fresh one.
     */
    public StreamMetaData streamMetaData;

    // 需要缓存的音乐
    public boolean needCache;

    /**
     * Task id that getStatus passes to FileDownloader together with getFilePath.
     */
    public int downloadId;

    // 是否已经下载了
    public boolean downloaded;

    /**
     * Only YouTube entries are refreshed, and the fetch blocks the calling thread. When the fetch
     * yields a stream that differs from the stored one, the downloaded file is deleted through
     * MusicUtils first. The metadata is then replaced, and the row update is sent to the io
     * scheduler without waiting. A null or equal result changes nothing.
     */
    public void refreshStreamMetaData(Context context) throws ContentNotAvailableException {
        if (musicType != MusicType.YOUTUBE) return;
        StreamMetaData newData = fetchStreamMetaData();
        if (newData != null && !newData.equals(streamMetaData)) {
            MusicUtils.deleteDownloadedFile(context,this);
            streamMetaData = newData;
            DatabaseManager.getInstance().getDaoSession().getMusicDao().rx().update(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DefaultObserver());
        }
    }


    /**
     * Without stored metadata, this takes the list's default stream. Otherwise it takes the stream
     * matching the stored resolution, so a resolution chosen in setResolution survives a refresh.
     */
    public StreamMetaData fetchStreamMetaData() throws ContentNotAvailableException {
       StreamMetaDataList metaDataList = new StreamMetadataFetcher(getPath()).fetchStreams();
        if (streamMetaData == null)
            return metaDataList.getDefaultStream();
        else
            return metaDataList.findByResolution(streamMetaData.getResolution());
    }

    @Override
    public int getItemType() {
        return 4;
    }

    public String getRawTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * For YOUTUBE and LOCAL_MP4, the display text comes from StringSplitter.splitAndPick(title,
     * 1). An empty result falls back to the whole title, or to "" when the title is null. Other
     * types return title as is, which may be null.
     */
    @Override
    public String getDisplayTitle() {
        if (getMusicType() == MusicType.YOUTUBE || getMusicType() == MusicType.LOCAL_MP4) {
            String splitTitle = StringSplitter.splitAndPick(title, 1);
            if(!TextUtils.isEmpty(splitTitle)) return splitTitle;
            else return title == null ? "" : title;
        } else return title;
    }

    /**
     * Only a null artist becomes "<unknown>"; an empty string is returned unchanged.
     */
    public String getArtistOrUnknown() {
        return artist == null ? "<unknown>" : artist;
    }

    /**
     * Works on a new thread and delivers to observer on the main thread. A finished download
     * yields its local file. Otherwise YouTube metadata is refreshed and the stream URL is
     * returned, which is null without metadata. The checked ContentNotAvailableException cannot
     * leave the lambda, so it is rethrown as StreamUnavailableException and reaches the observer
     * as an error.
     */
    public Subscription loadPathAsync(Context context, DefaultObserver<String> observer) {
        return Observable.just(context)
                .map(v -> {
                    if (isFinished()) return getFilePath();
                    else try {
                        refreshStreamMetaData(v);
                    } catch (ContentNotAvailableException e) {
                        throw new StreamUnavailableException();
                    }
                    return getStreamMetaUrl();
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public String getStreamMetaUrl() {
        return streamMetaData == null ? null : streamMetaData.getUrl();
    }

    /**
     * The order of checks matters. LOCAL_MP3 always plays path. A finished download, or any
     * LOCAL_MP4, plays the download file. An unfinished YouTube entry plays path. Anything else
     * uses the proxy URL from AppInitializer.getImageLoader when MusicUtils reports it cached, or
     * when the app was upgraded and needCache is set. Failing both, it plays the remote URL.
     */
    public String getPlaybackPath(Context context) {
        if (musicType == MusicType.LOCAL_MP3) {
            return getPath();
        } else if (isFinished() || musicType == MusicType.LOCAL_MP4) {
            return getFilePath();
        } else if (musicType == MusicType.YOUTUBE) {
            return getPath();
        } else if (MusicUtils.isSoundCloudCached(context, this) || (AppPrefs.hasVersionUpgraded(context) && needCache)) {
            return AppInitializer.getImageLoader(context).getProxyUrl(getRemoteUrl());
        }
        return getRemoteUrl();
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The downloaded flag short-circuits. Without it, a SoundCloud or YouTube entry counts as
     * finished only when MusicTaskManager holds its music key and the file at getFilePath exists.
     * Other types then return false.
     */
    @Override
    public boolean isFinished() {
        if (downloaded) return true;
        if (musicType == MusicType.SOUND_CLOUD || musicType == MusicType.YOUTUBE)
            return MusicTaskManager.getInstance().hasDownloadKey(getMusicKey()) && new File(getFilePath()).exists();
        return downloaded;
    }

    /**
     * SoundCloud returns the remote URL, and local types return path. A YouTube entry with no URL
     * refreshes synchronously through the app context. A failed refresh is only printed, and "" is
     * returned if there is still no metadata.
     */
    @Override
    public String getUrl() {
        if (musicType == MusicType.SOUND_CLOUD) return getRemoteUrl();
        else if (musicType == MusicType.YOUTUBE) {
            if (streamMetaData== null || TextUtils.isEmpty(streamMetaData.getUrl())) {
                try {
                    refreshStreamMetaData(AppHolder.getAppContext());
                } catch (ContentNotAvailableException e) {
                    e.printStackTrace();
                }
            }
            return streamMetaData == null ? "" : streamMetaData.getUrl();
        }
        return getPath();
    }

    /**
     * The name comes from the raw title, so entries whose titles give the same safe name share one
     * file. Example: a YOUTUBE entry whose title toSafeName turns into "Rain" resolves to the
     * download directory plus "Rain.mp4". trim() touches only the file name.
     */
    @Override
    public String getFilePath() {
        boolean isMp4 = getMusicType() == MusicType.YOUTUBE || getMusicType() == MusicType.LOCAL_MP4;
        return FileUtils.getDownloadDirectory() + (FileUtils.toSafeName(getRawTitle()) + "." + (isMp4 ? "mp4" : "mp3")).trim();
    }

    @Override
    public boolean isYoutube() {
        return musicType == MusicType.YOUTUBE;
    }

    @Override
    public MusicType getMusicType() {
        return musicType;
    }

    public void setMusicType(MusicType musicType) {
        this.musicType = musicType;
    }

    public Music(Long musicId, MusicType musicType, String title, String artist, String album, String coverPath, long duration, String path, long fileSize, long dateAdded, StreamMetaData streamMetaData, boolean needCache, int downloadId, boolean downloaded) {
        this.musicId = musicId;
        this.musicType = musicType;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.coverPath = coverPath;
        this.duration = duration;
        this.path = path;
        this.fileSize = fileSize;
        this.dateAdded = dateAdded;
        this.streamMetaData = streamMetaData;
        this.needCache = needCache;
        this.downloadId = downloadId;
        this.downloaded = downloaded;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Entries are equal when their paths match or their music keys match. TextUtils.equals treats
     * two nulls as equal, so two entries with null paths compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Music)) return false;
        return TextUtils.equals(path, ((Music) obj).getPath())|| TextUtils.equals(getMusicKey(),((Music) obj).getMusicKey());
    }

    /**
     * Never returns null, so MusicDao stores "" for a missing cover.
     */
    @Override
    public String getCoverPath() {
        return coverPath == null ? "" : coverPath;
    }

    @Override
    public int getDownloadId() {
        return downloadId;
    }

    @Override
    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public String getPath() {
        return path;
    }

    /**
     * With no metadata, this creates a MediaFormat.MPEG_4 entry with a null URL. With a different
     * resolution, it updates the entry and clears the URL, so the next getUrl refetches for the
     * new resolution. The same resolution keeps the URL.
     */
    @Override
    public void setResolution(VideoResolution resolution) {
        if (streamMetaData == null)
            streamMetaData = new StreamMetaData(null, MediaFormat.MPEG_4, resolution);
        else if (streamMetaData.getResolution() != resolution) {
            streamMetaData.setResolution(resolution);
            streamMetaData.setUrl((String) null);
        }
    }

    /**
     * Status is looked up by both downloadId and the computed file path.
     */
    @Override
    public int getStatus() {
        return FileDownloader.getImpl().getStatus(downloadId,this.getFilePath());
    }

    /**
     * Appends a client_id query parameter to path.
     */
    public String getRemoteUrl() {
        return getPath() + "?client_id=YOUR_SOUNDCLOUD_CLIENT_ID";
    }


    public long getFileSize() {
        return fileSize;
    }

    public Long getMusicId() {
        return musicId;
    }

    public void setMusicId(Long musicId) {
        this.musicId = musicId;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * Downloaded byte counts are kept in fileSize, which is also what the FILE_SIZE column stores.
     */
    @Override
    public void setDownloadedBytes(long downloadedBytes) {
        this.fileSize = downloadedBytes;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setStreamMetaData(StreamMetaData streamMetaData) {
        this.streamMetaData = streamMetaData;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field. A stored -1 means a null musicType, and any other int is an
     * ordinal.
     */
    public Music(Parcel in) {
        int tmpMusicType = in.readInt();
        this.musicType = tmpMusicType == -1 ? null : MusicType.values()[tmpMusicType];
        this.musicId = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.artist = in.readString();
        this.album = in.readString();
        this.coverPath = in.readString();
        this.duration = in.readLong();
        this.path = in.readString();
        this.fileSize = in.readLong();
        this.dateAdded = in.readLong();
        this.streamMetaData = in.readParcelable(StreamMetaData.class.getClassLoader());
        this.needCache = in.readByte() != 0;
        this.downloadId = in.readInt();
        this.downloaded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal rather than value; the Parcel constructor reverses it with
        // values()[n].
        dest.writeInt(this.musicType == null ? -1 : this.musicType.ordinal());
        dest.writeValue(this.musicId);
        dest.writeString(this.title);
        dest.writeString(this.artist);
        dest.writeString(this.album);
        dest.writeString(this.coverPath);
        dest.writeLong(this.duration);
        dest.writeString(this.path);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.dateAdded);
        dest.writeParcelable(this.streamMetaData, flags);
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        dest.writeInt(this.downloadId);
        dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Music() {

    }

    public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    public StreamMetaData getStreamMetaData() {
        return streamMetaData;
    }

    /**
     * True for the two types whose download files get the mp4 extension in getFilePath.
     */
    public boolean isVideo() {
        return musicType == MusicType.YOUTUBE || musicType == MusicType.LOCAL_MP4;
    }
}
