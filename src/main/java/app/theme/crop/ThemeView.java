/*
 * View side of theme cropping: receives the saved theme or an error message.
 */
package app.theme.crop;

import app.model.ThemeEntry;
import app.plus.ui.dialog.ValueCallback;

public interface ThemeView extends ValueCallback<ThemeCropCallback> {
    void onThemeError(String message);
    void onThemeSaved(ThemeEntry theme);
}
