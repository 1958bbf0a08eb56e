package com.media.audio.app.sleep.util;

import android.text.TextUtils;

/**
 * The second line of the plus playback notification.
 */
public class MusicTextUtils {

    /** "artist - album", or the artist alone when there is no album. */
    public static String formatArtistAlbum(String artist, String album) {
        if (TextUtils.isEmpty(album)) {
            return artist;
        }
        if (TextUtils.isEmpty(artist)) {
            return album;
        }
        return artist + " - " + album;
    }
}
