/*
 * Shared base for playable media. It holds a selection flag, the owning play list id and a view
 * count, all transient so Gson skips them, and derives a key for each item from its type.
 */
package com.selvatra.sleep.music.plus.data;

import com.selvatra.sleep.music.plus.dao.MusicType;

public abstract class BaseMusic implements MusicEntity {
    public transient boolean isSelected;

    /**
     * Default marker meaning the item belongs to no play list.
     */
    public transient String playListId = "NONE_PLAY_LIST_ID";

    public transient long viewCount;

    public String getPlayListId() {
        return playListId;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getMusicKey() {
        MusicType type = getMusicType();
        // Local MP4 and YouTube items are keyed by their numeric id alone; every other type uses
        // the type's string form followed by its path.
        switch (type){
            case LOCAL_MP4:
            case YOUTUBE:
                return String.valueOf(getMusicId());
            default:
                return getMusicType()+getPath();

        }
    }

    /** The media's own id (MediaStore id of a local video, id of a YouTube item). */
    public abstract Long getMusicId();

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
}
