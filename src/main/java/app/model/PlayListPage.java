/*
 * One page of SoundCloud playlists parsed from a JSON collection array; the list stays null when
 * that key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.selvatra.sleep.music.plus.data.SoundCloudPlayList;

import java.io.Serializable;
import java.util.List;

public class PlayListPage implements Serializable {
    @SerializedName("collection")
    public List<SoundCloudPlayList> collection;
}
