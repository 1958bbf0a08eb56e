/*
 * One page of tracks parsed from JSON; hasNextPage is true whenever next_href is present and
 * non-null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.selvatra.sleep.music.plus.data.Track;

import java.io.Serializable;
import java.util.List;

public class TrackPage implements Serializable {
    @SerializedName("next_href")
    public String nextHref;

    @SerializedName("collection")
    public List<Track> collection;

    public boolean hasNextPage() {
        return nextHref != null;
    }
}
