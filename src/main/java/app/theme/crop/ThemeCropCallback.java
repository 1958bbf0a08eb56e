/*
 * Presenter contract for custom theme images: save a picked image as a theme, open the crop or
 * blur screen for a result, and release.
 */
package app.theme.crop;

import android.net.Uri;
import android.os.Bundle;

import app.plus.ui.dialog.BaseFragment;
import app.plus.ui.dialog.OnActionListener;

public interface ThemeCropCallback extends OnActionListener {
    void applyThemeFromBundle(Bundle bundle);
    void cropTheme(BaseFragment baseFragment, Uri uri);
    void pickTheme(BaseFragment baseFragment, Bundle bundle);

    void release();
}
