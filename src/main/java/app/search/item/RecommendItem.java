/*
 * An immutable holder for one of three recommendation kinds. Each public constructor sets one
 * field and leaves the other two null, and the isX methods test which field is non-null.
 */
package app.search.item;

import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;

/**
 * One entry of the search recommendations: a first-level type, a second-level type or a single
 * playlist. Exactly one of the three is set.
 */
public class RecommendItem {
    public final OnlineFirstType firstType;
    public final OnlineSecondType secondType;
    public final PlayListData playList;

    public RecommendItem(OnlineFirstType firstType) {
        this(firstType, null, null);
    }

    public RecommendItem(OnlineSecondType secondType) {
        this(null, secondType, null);
    }

    public RecommendItem(PlayListData playList) {
        this(null, null, playList);
    }

    /**
     * Private, so only the three single-kind forms can be built. Passing null to a public
     * constructor leaves all three fields null, and then every isX returns false.
     */
    private RecommendItem(OnlineFirstType firstType, OnlineSecondType secondType, PlayListData playList) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.playList = playList;
    }

    /**
     * Callers can test isFirstType, isSecondType and isPlayList in any order; at most one of them
     * is true.
     */
    public boolean isFirstType() {
        return firstType != null;
    }

    public boolean isSecondType() {
        return secondType != null;
    }

    public boolean isPlayList() {
        return playList != null;
    }

    public OnlineFirstType getFirstType() {
        return firstType;
    }

    public OnlineSecondType getSecondType() {
        return secondType;
    }

    public PlayListData getPlayList() {
        return playList;
    }
}
