/*
 * Turns the signed-in user's YouTube playlists into OnlinePlayList entries and stores chosen ones
 * with greenDAO, each step as an Observable that does its work when subscribed. fetchPlaylists
 * makes one blocking list request. saveImportedPlaylists matches each entry to an existing
 * imported row by title or inserts it, then emits the same list with ids filled in.
 * YouTubeImportManager subscribes to both on an IO thread.
 */
package app.util.youtube;

import app.db.DatabaseManager;
import app.music.online.YouTubeFactory;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Playlist;
import com.google.api.services.youtube.model.PlaylistListResponse;
import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayListDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import rx.Observable;
import rx.Subscriber;

public class YouTubeImporter {

    public YouTubeImporter() {
        YouTubeFactory.createYouTube();
    }

    public Observable<Object> fetchPlaylists(YouTube youTubeService) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    ArrayList<String> parts = new ArrayList<>();
                    parts.add("snippet");
                    // Only the snippet part is requested, which carries the title and thumbnails
                    // read below.
                    YouTube.Playlists.List playlistRequest = youTubeService.playlists().list(parts);
                    playlistRequest.setMine(true);
                    // setMine(true) limits the request to the credential's own playlists; one page
                    // of at most 25 is read.
                    playlistRequest.setMaxResults(25L);
                    PlaylistListResponse playlistsResonse = playlistRequest.execute();
                    List<Playlist> playlists = playlistsResonse.getItems();

                    List<OnlinePlayList> onlinePlayLists = new ArrayList<>();
                    for (Playlist list : playlists) {
                        String thumb = "";
                        // A missing snippet, thumbnail set or default thumbnail lands in the catch
                        // and leaves the empty URL.
                        try {
                            thumb = list.getSnippet().getThumbnails().getDefault().getUrl();
                        } catch (Exception e) {
                            // 没有缩略图时使用空地址
                        }
                        OnlinePlayList onlinePlayList = new OnlinePlayList(null,
                                list.getSnippet().getTitle(), System.currentTimeMillis(), System.currentTimeMillis(), thumb, OnlinePlayListType.YOUTUBE_IMPORT, 0L, list.getId(), -1);
                        onlinePlayLists.add(onlinePlayList);
                    }
                    subscriber.onNext(onlinePlayLists);

                } catch (IOException e) {
                    // 异常作为普通数据下发，由订阅方判断处理
                    subscriber.onNext((Object) e);
                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<OnlinePlayList>> saveImportedPlaylists(final List<OnlinePlayList> playlists) {

        return Observable.create(new Observable.OnSubscribe<List<OnlinePlayList>>() {
            @Override
            public void call(Subscriber<? super List<OnlinePlayList>> subscriber) {

                for (OnlinePlayList onlinePlayList : playlists) {
                    AbstractDao<OnlinePlayList,Long> mOnlinePlayListDao = DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao();

                    // Matching uses type and title only: if two selected playlists are both titled
                    // Chill, the first is inserted and the second takes that same id.
                    OnlinePlayList exists = mOnlinePlayListDao.queryBuilder().where(OnlinePlayListDao.Properties.OnlinePlayListType.eq(OnlinePlayListType.YOUTUBE_IMPORT.ordinal())).where(OnlinePlayListDao.Properties.PlayListName.eq(onlinePlayList.getTitle())).unique();

                    if (exists == null) {
                        long id = mOnlinePlayListDao.insert(onlinePlayList);
                        onlinePlayList.setOnlinePlayListId(id);
                    } else {
                        onlinePlayList.setOnlinePlayListId(exists.getOnlinePlayListId());
                    }
                }

                // The whole input list is emitted once, after every entry has an id.
                subscriber.onNext(playlists);
                subscriber.onCompleted();
            }
        });


    }
}
