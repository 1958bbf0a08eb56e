/*
 * Extends IPlayList with a service id and an OnlinePlayListType classification.
 */
package com.selvatra.sleep.music.plus.data;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

public interface IOnlinePlayList extends IPlayList {

    /**
     * Evaluates to "-1"; OnlineSecondType gives this id to its custom placeholder entry.
     */
    String LOCAL_CUSTOM_SERVICE_ID = Long.toString(-1);

    String getServiceId();

    OnlinePlayListType getPlayListType();
}
