/*
 * Presenter type for the shortcut screen; attach and detach come from ActionCallback.
 */
package app.shortcut;

import app.ui.base.ActionCallback;

public interface ShortcutPresenter extends ActionCallback {

}
