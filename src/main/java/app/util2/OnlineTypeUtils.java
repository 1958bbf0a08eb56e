package app.util2;

import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the online home sections a deep link (KEY_MAIN_PAGE) opens, by the section's primary title
 * as the online home shows it ("Daily Songs", "Hot Songs", "Soft Relaxing", "Artists"). A missing
 * section gives an empty entry, which Navigator opens as nothing.
 */
public class OnlineTypeUtils {

    public static OnlineSecondType forDaily(List<OnlineFirstType> types) {
        return firstContent(find(types, "Daily Songs"));
    }

    public static OnlineSecondType forHotSongs(List<OnlineFirstType> types) {
        return firstContent(find(types, "Hot Songs"));
    }

    public static OnlineSecondType forSoftRelaxing(List<OnlineFirstType> types) {
        return firstContent(find(types, "Soft Relaxing"));
    }

    /** The first playlist of the Artists section. */
    public static PlayListData forArtists(List<OnlineFirstType> types) {
        OnlineSecondType secondType = firstContent(find(types, "Artists"));
        if (secondType.getPlayListData() != null && !secondType.getPlayListData().isEmpty()) {
            return secondType.getPlayListData().get(0);
        }
        return new PlayListData();
    }

    public static OnlineFirstType find(List<OnlineFirstType> types, String primaryTitle) {
        if (types == null) {
            return null;
        }
        for (OnlineFirstType type : types) {
            if (type != null && type.getPrimaryTitle() != null
                    && type.getPrimaryTitle().trim().equalsIgnoreCase(primaryTitle)) {
                return type;
            }
        }
        return null;
    }

    public static OnlineSecondType firstContent(OnlineFirstType type) {
        if (type != null && type.getContents() != null && !type.getContents().isEmpty()
                && type.getContents().get(0) != null) {
            return type.getContents().get(0);
        }
        OnlineSecondType empty = new OnlineSecondType(OnlineSecondType.NORMAL);
        empty.setPlayListData(new ArrayList<PlayListData>());
        return empty;
    }
}
