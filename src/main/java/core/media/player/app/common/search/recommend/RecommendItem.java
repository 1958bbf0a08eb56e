package core.media.player.app.common.search.recommend;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.data.PlayListData;

/**
 * One search recommendation (SearchRecommendAdapter): a song, a playlist or an online playlist,
 * shown over its background drawable. At most one of the three is set.
 */
public class RecommendItem {
    public final int backgroundRes;
    public final Music song;
    public final PlayListData playList;
    public final OnlinePlayList onlinePlayList;

    public RecommendItem(int backgroundRes, Music song, PlayListData playList, OnlinePlayList onlinePlayList) {
        this.backgroundRes = backgroundRes;
        this.song = song;
        this.playList = playList;
        this.onlinePlayList = onlinePlayList;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public boolean isSongType() {
        return song != null;
    }

    public Music getSong() {
        return song;
    }

    public boolean isPlayListType() {
        return playList != null;
    }

    public PlayListData getPlayList() {
        return playList;
    }

    public boolean isOnlinePlayListType() {
        return onlinePlayList != null;
    }

    public OnlinePlayList getOnlinePlayList() {
        return onlinePlayList;
    }
}
