/*
 * Contract for a playable music item that is parcelable, selectable, titled and usable as a
 * multi-type adapter item, exposing a display title, a path, a cover path and its MusicType.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcelable;

import app.model.Titled;
import app.model.Selectable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.MusicType;

public interface MusicEntity extends Parcelable, MultiItemEntity, Selectable, Titled {

    String UNKNOWN = "<unknown>";

    String getDisplayTitle();

    String getPath();

    String getCoverPath();

    MusicType getMusicType();
}
