/*
 * Wraps an online artist as a section list entry; the constructor stores the artist and also sets
 * the inherited header text.
 */
package app.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.selvatra.sleep.music.plus.data.OnlineArtist;

public class ArtistSection extends SectionEntity<OnlineArtist> {
    public ArtistSection(String header, final OnlineArtist artist) {
        super(artist);
        this.header = header;
    }
}
