/*
 * Shows rings and is told when loading ends; TypedMarker ties it to RingItemView.
 */
package c.m.a.a.alarm.view;

import app.ui.base.TypedMarker;

import com.selvatra.sleep.music.data.Ring;

import java.util.List;

public interface RingListView extends TypedMarker<RingItemView> {

    void showRingList(List<Ring> list);

    void onLoadComplete();
}
