package app.util2;

import android.text.TextUtils;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;

/**
 * The image a music shows: its cover URL or path; a local video without a cover shows a frame of
 * its file (Glide decodes it); otherwise "" (callers fall back to their placeholder).
 */
public class CoverUrlResolver {

    public static String resolve(Music music) {
        if (music == null) {
            return "";
        }
        if (!TextUtils.isEmpty(music.getCoverPath())) {
            return music.getCoverPath();
        }
        if (music.getMusicType() == MusicType.LOCAL_MP4 && !TextUtils.isEmpty(music.getPath())) {
            return music.getPath();
        }
        return "";
    }
}
