/*
 * Picks the source class for a playlist: null gives the local-music source, custom lists go to
 * LocalPlayListSource, and online lists are dispatched on their type, with unmatched types split
 * by service id.
 */
package app.music.online;

import android.text.TextUtils;

import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;

public class PlayListFactory {

    public static PlayListSource2 create(IPlayList playList) {
        if (playList == null) {
            return new LocalIdPlayList("LOCAL_PLAY_LIST_ID");
        }
        if (playList.isCustomList()) {
            return new LocalPlayListSource((PlayList) playList);
        }
        // Any playlist that is not custom must implement IOnlinePlayList, or this cast throws.
        IOnlinePlayList onlinePlayList = (IOnlinePlayList) playList;
        switch (onlinePlayList.getPlayListType()) {
            case SOUND_CLOUD:
                return new SoundCloudMusicLoader(onlinePlayList);
            case YOUTUBE:
            case YOUTUBE_IMPORT:
                return new YoutubePlaylist(onlinePlayList);
            case YOUTUBE_TRENDING:
                return new YoutubeTrending(onlinePlayList);
            case LOCAL_BANNER:
                return new PlaylistMusic(onlinePlayList);
            case GENRES:
                return new GenresPlayListSource(onlinePlayList);
            case ARTIST_SONGS:
                return new ArtistSongsPlayListSource(onlinePlayList);
            default:
                // Unlisted types whose service id equals the local custom id go to
                // CustomPlaylistMusic; all others go to OnlinePlayListSource.
                if (TextUtils.equals(onlinePlayList.getServiceId(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
                    return new CustomPlaylistMusic(onlinePlayList);
                }
                return new OnlinePlayListSource(onlinePlayList);
        }
    }
}
