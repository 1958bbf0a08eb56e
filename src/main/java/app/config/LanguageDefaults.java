package app.config;

import java.util.Locale;

import app.model.Country;

/**
 * The "follow the system" language entry. LanguageManager puts {@link #system} at index 0 of its
 * list; its language and country codes follow the device locale (AppInitializer refreshes them on
 * a configuration change).
 */
public final class LanguageDefaults {

    public static final LanguageDefaults INSTANCE = new LanguageDefaults();

    public static final Country system = new Country(Locale.getDefault().getCountry(),
            Locale.getDefault().getLanguage(), "System", "Language", true);

    private LanguageDefaults() {
    }

    public void setLanguage(String language) {
        system.setShortLanguage(language);
    }

    public void setCountry(String country) {
        system.setShortName(country);
    }
}
