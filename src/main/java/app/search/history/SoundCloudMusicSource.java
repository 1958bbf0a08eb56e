/*
 * Runs paged track searches against the v2 API client and turns each page of tracks into Music
 * entries. The page position lives in the shared offset field. A reset sets it to zero before the
 * request is built, and each page delivered on the main thread moves it forward by the page size
 * of 20. Because offset is read when searchMusic is called, a second call made before the first
 * page arrives asks for the same page again.
 */
package app.search.history;

import app.model.TrackPage;
import app.network2.ApiClient;
import app.search.source.MusicSearchSource;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.Track;
import com.selvatra.sleep.music.plus.data.User;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SoundCloudMusicSource implements MusicSearchSource {

  public int offset = 0;

  @Override
  public Observable<List<Music>> searchMusic(boolean reset, String keywords) {
    if (reset) {
      offset = 0;
    }
    // The fixed 20 here must match the step added in doOnNext, or pages would overlap or skip
    // items.
    return ApiClient.getApiV2()
        .searchTracks(1, keywords, 20, offset)
        .map(new Func1<TrackPage, List<Track>>() {
          @Override
          public List<Track> call(TrackPage trackPage) {
            return trackPage.collection;
          }
        })
        .map(new Func1<List<Track>, List<Music>>() {
          @Override
          public List<Music> call(List<Track> tracks) {
            List<Music> musics = new ArrayList<>();
            Music music;
            for (Track track : tracks) {
              music = new Music();
              music.setTitle(track.getTitle());
              // A track has no album, so the album is a fixed placeholder; a null user gets the
              // same placeholder as artist.
              music.setAlbum("<unknown>");
              music.setCoverPath(track.getLargeArtworkUrl());
              music.setMusicType(MusicType.SOUND_CLOUD);
              User user = track.getUser();
              String name = "<unknown>";
              if (user != null) {
                name = user.getUsername();
              }
              music.setArtist(name);
              music.setPath(track.getStreamUrl());
              music.setDuration(track.getDuration());
              music.setViewCount(track.getViewCount());
              // The id is derived from the stream URL: same URL, same id. It is never positive,
              // and Integer.MIN_VALUE stays negative because negating it overflows back to itself.
              long id = -Math.abs(FileDownloadUtils.md5(music.getPath()).hashCode());
              music.setMusicId(id);
              musics.add(music);
            }
            return musics;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Action1<List<Music>>() {
          @Override
          public void call(List<Music> musics) {
            // make offset add.
            offset += 20;
          }
        });
  }
}
