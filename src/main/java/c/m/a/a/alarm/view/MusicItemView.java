/*
 * Callback for music items; adds nothing beyond ActionCallback.
 */
package c.m.a.a.alarm.view;

import app.ui.base.ActionCallback;

public interface MusicItemView extends ActionCallback {

}
