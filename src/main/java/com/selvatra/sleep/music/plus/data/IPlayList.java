/*
 * Common contract for play lists: each is parcelable, selectable and usable as a multi-type
 * adapter item, with accessors for name, cover, music count, ordering and a unique key.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcelable;

import app.model.Selectable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IPlayList extends Parcelable, MultiItemEntity, Selectable {

    String LOCAL_PLAY_LIST_ID = "LOCAL_PLAY_LIST_ID";
    String RECENT_PLAY_LIST_ID = "RECENT_PLAY_LIST_ID";
    String NONE_PLAY_LIST_ID = "NONE_PLAY_LIST_ID";
    /**
     * Unlike the three ids above, this value ends in an underscore.
     */
    String ONLINE_ARTIST_LIST_ID = "ONLINE_ARTIST_";

    void setPlayListOrder(long playListOrder);

    void setCoverUrl(String coverUrl);

    int getMusicCount();

    String getName();

    String getCoverUrl();

    boolean isCustomList();

    String getUniqueKey();
}
