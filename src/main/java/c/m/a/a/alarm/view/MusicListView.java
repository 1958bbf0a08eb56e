/*
 * Shows multi-type music entries and switches a loading state; TypedMarker ties it to
 * MusicItemView.
 */
package c.m.a.a.alarm.view;

import app.ui.base.TypedMarker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface MusicListView extends TypedMarker<MusicItemView> {

    void showMusicList(List<MultiItemEntity> items);

    void setLoading(boolean loading);
}
