/*
 * Wraps one PlayList in a public field, stored as given.
 */
package app.audio.model;

import com.selvatra.sleep.music.plus.dao.entity.PlayList;

public class PlayListHolder2 {

    public PlayList playList;

    public PlayListHolder2(PlayList item) {
        this.playList = item;
    }
}
