package app.util2;

import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the online home entry a deep link (KEY_MAIN_PAGE) opens, from the server's sections as the
 * online home builds them: daily songs are the last entry of "Genres" (HomePresenter.toMultiItems),
 * "Hot Songs" and "Soft Relaxing" are entries by that title, artists the first entry of "Artists".
 * A missing entry gives an empty one, which Navigator opens as nothing.
 */
public class OnlineTypeUtils {

    public static OnlineSecondType forDaily(List<OnlineFirstType> types) {
        List<OnlineSecondType> genres = contents(types, "Genres");
        return orEmpty(genres.isEmpty() ? null : genres.get(genres.size() - 1));
    }

    public static OnlineSecondType forHotSongs(List<OnlineFirstType> types) {
        return content(types, "Hot Songs");
    }

    public static OnlineSecondType forSoftRelaxing(List<OnlineFirstType> types) {
        return content(types, "Soft Relaxing");
    }

    /** The first playlist of the Artists section. */
    public static PlayListData forArtists(List<OnlineFirstType> types) {
        List<OnlineSecondType> artists = contents(types, "Artists");
        OnlineSecondType secondType = orEmpty(artists.isEmpty() ? null : artists.get(0));
        if (!secondType.getPlayListData().isEmpty()) {
            return secondType.getPlayListData().get(0);
        }
        return new PlayListData();
    }

    /** The entries of the first section with this primary title; none when it is missing. */
    public static List<OnlineSecondType> contents(List<OnlineFirstType> types, String primaryTitle) {
        if (types != null) {
            for (OnlineFirstType type : types) {
                if (type != null && type.getPrimaryTitle() != null
                        && type.getPrimaryTitle().trim().equalsIgnoreCase(primaryTitle)) {
                    return type.getContents() == null ? Collections.<OnlineSecondType>emptyList() : type.getContents();
                }
            }
        }
        return Collections.emptyList();
    }

    /** The entry titled so in any section. */
    public static OnlineSecondType content(List<OnlineFirstType> types, String title) {
        if (types != null) {
            for (OnlineFirstType type : types) {
                if (type == null || type.getContents() == null) continue;
                for (OnlineSecondType secondType : type.getContents()) {
                    if (secondType != null && secondType.getTitle() != null && secondType.getTitle().trim().equalsIgnoreCase(title)) {
                        return secondType;
                    }
                }
            }
        }
        return orEmpty(null);
    }

    public static OnlineSecondType orEmpty(OnlineSecondType secondType) {
        if (secondType != null && secondType.getPlayListData() != null) {
            return secondType;
        }
        OnlineSecondType empty = new OnlineSecondType(OnlineSecondType.NORMAL);
        empty.setPlayListData(new ArrayList<PlayListData>());
        return empty;
    }
}
