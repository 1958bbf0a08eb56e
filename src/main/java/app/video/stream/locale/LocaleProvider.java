/*
 * Builds the extractor's localization and content country from the locale in the context's
 * resource configuration.
 */
package app.video.stream.locale;

import android.content.Context;

import java.util.Locale;

import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

/**
 * The language and country that stream lookups ask for: the device's current locale.
 */
public class LocaleProvider {

    public static Localization getLocalization(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // The language and country pass through as they are; either one may be an empty string.
        return new Localization(locale.getLanguage(), locale.getCountry());
    }

    public static ContentCountry getContentCountry(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // A locale with no country falls back to "US", because a content country needs one.
        return new ContentCountry(locale.getCountry().isEmpty() ? "US" : locale.getCountry());
    }
}
