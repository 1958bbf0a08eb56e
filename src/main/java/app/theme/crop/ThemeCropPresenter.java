/*
 * Turns picked images into custom themes for a ThemeView and opens the image-editing fragments.
 * applyThemeFromBundle copies the Uri stored under "DATA" on an io thread, adds a ThemeEntry to
 * AppPrefs, and hands that entry, or an error text, to the view on the main thread. cropTheme and
 * pickTheme start CropImageFragment or BlurImageFragment for a result from the given fragment,
 * with request codes 1004 and 1006, so the result returns to that fragment. onAction and release
 * do nothing.
 */
package app.theme.crop;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.model.ThemeEntry;
import app.plus.playlist.CropImageFragment;
import app.plus.ui.dialog.BaseFragment;
import app.util2.AppPrefs;
import app.util2.FileUtils;
import app.wallpaper.preview.BlurImageFragment;

import c.m.a.a.observer.DefaultObserver;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class ThemeCropPresenter implements ThemeCropCallback {

    public Context mContext;
    public ThemeView mView;

    public ThemeCropPresenter(Context context, ThemeView themeView) {
        this.mContext = context;
        this.mView = themeView;
    }

    /** Nothing to load at start: the themes are listed by the view. */
    @Override
    public void onAction() {
    }

    @Override
    public void release() {

    }

    @Override
    public void applyThemeFromBundle(Bundle data) {
        // Copies the picked image and stores it as a custom theme, then reports back to the view
        Observable.just(data)
                .map(new Func1<Bundle, ThemeEntry>() {
                    @Override
                    public ThemeEntry call(Bundle bundle) {
                        String fileName = FileUtils.copyFileFromUri(mContext, (Uri) bundle.getParcelable("DATA"));
                        final ThemeEntry theme = new ThemeEntry(fileName, "CUSTOM_THEME_NAME");
                        // The stored entry and the one handed to the view are separate objects
                        // built from the same file name and label.
                        AppPrefs.addThemeCustom(new ThemeEntry(fileName, "CUSTOM_THEME_NAME"));
                        return theme;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<ThemeEntry>(){

                    @Override
                    public void onNext(ThemeEntry themeEntry) {
                        super.onNext(themeEntry);
                        mView.onThemeSaved(themeEntry);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure anywhere in the copy or save ends here, and the view always
                        // gets the same fixed message.
                        mView.onThemeError("Add Error");
                    }
                });
    }

    @Override
    public void cropTheme(BaseFragment fragment, Uri uri) {
        // A null uri is ignored and nothing opens.
        if (uri != null) {
            fragment.startForResult(CropImageFragment.newInstance(uri, "THEME_CROP"),
                    1004);
        }
    }

    @Override
    public void pickTheme(BaseFragment fragment, Bundle data) {
        if (data != null) {
            fragment.startForResult(BlurImageFragment.newInstance((Uri) data.getParcelable("DATA")),
                    1006);
        }
    }
}
