package app.download;

/**
 * The playing-list key of the downloaded musics (the offline list), as LOCAL_PLAY_LIST_ID is the
 * key of the local musics: rows loaded as downloads carry it as their playlist id.
 */
public final class DownloadConstants {
    public static final String PLAYLIST_ID = "DOWNLOAD_PLAY_LIST_ID";

    private DownloadConstants() {
    }
}
