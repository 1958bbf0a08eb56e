/*
 * Image size names whose toString gives the lowercase constant name, so T300X300 becomes
 * "t300x300".
 */
package app.model2;

import java.util.Locale;

/**
 * 图片尺寸
 */

@SuppressWarnings("unused")
public enum ImageSize {
    T500X500,
    CROP,
    T300X300,
    LARGE,
    T67X67,
    BADGE,
    SMALL,
    TINY,
    MINI;

    @Override
    public String toString() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
