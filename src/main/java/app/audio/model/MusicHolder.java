/*
 * Narrows the downloadable holder to Music entries and passes the item straight to the parent.
 */
package app.audio.model;

import com.selvatra.sleep.music.plus.dao.entity.Music;

public class MusicHolder extends DownloadableHolder<Music> {

    public MusicHolder(Music audio) {
        super(audio);
    }
}
