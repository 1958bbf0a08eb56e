/*
 * Loads a SoundCloud playlist's tracks in pages of 200 and turns each track into a Music entry
 * tagged with the playlist's unique key. offset advances only after a non-empty page is delivered,
 * so each fetchMusic call asks for the next page. The first page also fills in a missing cover,
 * and later pages set hasMore. Every mapped page is appended to the inherited musics list as well
 * as emitted.
 */
package app.music.online;

import android.text.TextUtils;

import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.model.TrackPage;
import app.network2.ApiClient;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.SoundCloudPlayList;
import com.selvatra.sleep.music.plus.data.Track;
import com.selvatra.sleep.music.plus.data.User;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SoundCloudMusicLoader extends PlayListSource<IOnlinePlayList> {

    public int offset = 0;

    public SoundCloudMusicLoader(IOnlinePlayList iOnlinePlayList) {
        super(iOnlinePlayList);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public Observable<List<Music>> fetchMusic() {
        // offset is read when this call builds the request, so calling again before the previous
        // page arrives asks for the same page again.
        return ApiClient.getApiV1().getPlaylistTracks(playList.getServiceId(), 1, 200, offset).map(new Func1<TrackPage, List<Music>>() {
            @Override
            public List<Music> call(TrackPage trackPage) {
                // The first page leaves hasMore at whatever value it already held.
                if (offset > 0) {
                    hasMore = trackPage.hasNextPage();
                } else {
                    applyFirstPage(trackPage);
                }
                List<Music> musics = new ArrayList<>();
                List<Track> tracks = trackPage.collection;
                for (Track track : tracks) {
                    Music music = new Music();
                    music.setTitle(track.getTitle());
                    music.setAlbum("<unknown>");
                    music.setCoverPath(track.getLargeArtworkUrl());
                    music.setMusicType(MusicType.SOUND_CLOUD);
                    User user = track.getUser();
                    music.setArtist(user == null ? "<unknown>" : user.getUsername());
                    music.setPath(track.getStreamUrl());
                    music.setDuration(track.getDuration());
                    music.setPlayListId(getPlayListId());
                    // The id comes from the MD5 of the stream URL, so the same URL always gets the
                    // same id. Negating the absolute hash keeps it zero or negative; for example,
                    // a hash of 12345 gives -12345.
                    music.setMusicId((long) (-1 * Math.abs(FileDownloadUtils.md5(music.getPath()).hashCode())));
                    musics.add(music);
                }
                // The page is appended before it reaches subscribers.
                SoundCloudMusicLoader.this.musics.addAll(musics);
                return musics;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<List<Music>>() {
            @Override
            public void call(List<Music> musics) {
                if (musics != null && musics.size() > 0) {
                    // Runs after observeOn, so on the main thread. An empty page leaves offset
                    // unchanged, so the next call repeats the same request.
                    offset += 200;
                }
            }
        });

    }

    @Override
    public String getPlayListId() {
        return playList.getUniqueKey();
    }

    public final void applyFirstPage(TrackPage trackPage) {
        // Only a playlist with no cover URL is touched. A SoundCloudPlayList just receives the
        // page's tracks. An OnlinePlayList gets the first track artwork as its cover, if one
        // exists, and is then saved.
        boolean needLoadCover = playList.getCoverUrl() == null;
        if (needLoadCover) {
            if (playList instanceof SoundCloudPlayList) {
                SoundCloudPlayList cloudPlayList = ((SoundCloudPlayList) playList);
                cloudPlayList.setTracks(trackPage.collection);
            } else if (playList instanceof OnlinePlayList) {
                String coverUrl = findFirstTitle(trackPage.collection);
                OnlinePlayList onlinePlayList = ((OnlinePlayList) playList);
                if (!TextUtils.isEmpty(coverUrl)) {
                    playList.setCoverUrl(coverUrl);
                }
                // The save runs asynchronously on io and is not awaited; it also runs when no
                // artwork was found.
                DatabaseManager.getInstance()
                        .getDaoSession()
                        .getOnlinePlayListDao()
                        .rx()
                        .update(onlinePlayList)
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new TaggedEvent());
            }

        }

    }

    /**
     * Returns the large artwork URL of the first track that has a non-empty one. It returns null
     * for a null or empty list, or when no track has artwork.
     */
    public final String findFirstTitle(List<Track> tracks) {
        String ret = null;
        if (tracks != null && tracks.size() > 0) {
            for (Track trackItem : tracks) {
                String largeArtworkUrl = trackItem.getLargeArtworkUrl();
                if (!TextUtils.isEmpty(largeArtworkUrl)) {
                    ret = largeArtworkUrl;
                    break;
                }
            }
        }
        return ret;
    }

}
