/*
 * Marks a play list as local and exposes its LocalPlayListType classification.
 */
package com.selvatra.sleep.music.plus.data;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;

public interface ILocalPlayList extends IPlayList{

    LocalPlayListType getPlayListType();
}
