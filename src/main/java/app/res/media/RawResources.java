package app.res.media;

/**
 * Raw resource ids (the generated R.raw values).
 */
public class RawResources {
    public static final int youtube_player = com.selvatra.sleep.music.R.raw.youtube_player;
}
