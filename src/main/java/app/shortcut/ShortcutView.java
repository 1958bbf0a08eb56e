/*
 * View side of the shortcut screen: receives the built list items and toggles the add line.
 */
package app.shortcut;

import c.m.a.a.alarm.view.MusicItemView;
import app.ui.base.TypedMarker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface ShortcutView extends TypedMarker<MusicItemView> {

    void showShortcuts(List<MultiItemEntity> entities);

    void setAddVisible(boolean addVisible);

}
