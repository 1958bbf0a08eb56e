package app.network2;

import app.model.PlayListPage;
import app.model.TrackPage;

import com.selvatra.sleep.music.plus.data.SoundCloudPlayList;

import o.s.d_2;
import o.s.o_2;
import o.s.p_2;

import p.e_2;

public interface SoundCloudApi {
    /**
     * Every request carries a fixed client_id in its path. The page argument is sent as
     * linked_partitioning, size as limit, and offset as offset.
     */
    @d_2("/search/tracks?client_id=YOUR_CLIENT_ID")
    e_2<TrackPage> searchTracks(@p_2("linked_partitioning") int page,
                                @p_2("q") String q,
                                @p_2("limit") int size,
                                @p_2("offset") int offset);

    /**
     * The playlistId argument is substituted into the {playlistId} path segment. The paging
     * arguments behave as in searchTracks.
     */
    @d_2("/playlists/{playlistId}/tracks?client_id=YOUR_CLIENT_ID")
    e_2<TrackPage> getPlaylistTracks(@o_2("playlistId") String playlistId,
                                     @p_2("linked_partitioning") int page,
                                     @p_2("limit") int size,
                                     @p_2("offset") int offset);

    @d_2("/search/playlists?client_id=YOUR_CLIENT_ID")
    e_2<PlayListPage> searchPlaylists(@p_2("linked_partitioning") int page,
                                      @p_2("q") String q,
                                      @p_2("limit") int size,
                                      @p_2("offset") int offset);

    /**
     * This returns a single SoundCloudPlayList rather than a page, though it still sends the
     * paging query values.
     */
    @d_2("/playlists/{playlistId}?client_id=YOUR_CLIENT_ID")
    e_2<SoundCloudPlayList> getPlaylist(@o_2("playlistId") String playlistId,
                                        @p_2("linked_partitioning") int page,
                                        @p_2("limit") int size,
                                        @p_2("offset") int offset);
}
