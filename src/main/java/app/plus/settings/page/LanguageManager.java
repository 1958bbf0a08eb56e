/*
 * Holds the app's language list and turns the saved choice into a Locale. The constructor loads
 * language.json from assets, or falls back to one English entry. It marks the entry matching the
 * saved country code, puts the shared system entry at index 0, and keeps the first checked entry
 * as currentLanguage. getTargetLocale maps the saved Country to a Locale, and wrapContext and
 * applyLocale push that Locale into a new Context or into existing Resources. The choice is stored
 * under "current_language" by saveLanguage and read back by getSavedLanguage on each call, so the
 * static helpers see the latest pick.
 */
package app.plus.settings.page;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.config.LanguageDefaults;
import app.model.Country;
import app.util3.AppHolder;
import app.util2.AppPrefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class LanguageManager {
    public static LanguageManager instance;
    /**
     * Static and appended to by the constructor. It holds the language codes of the loaded
     * entries, not the system entry, and is what isSupported searches.
     */
    public static final ArrayList<String> languageCodes = new ArrayList();
    public ArrayList<Country> languages;
    public Country currentLanguage;

    public LanguageManager() {
        String languageTxt = this.readLanguageJson(AppHolder.getAppContext());
        // readLanguageJson returns an empty string when the asset is missing or unreadable, which
        // leads to this single English entry.
        if (TextUtils.isEmpty(languageTxt)) {
            this.languages = new ArrayList();
            Country country = new Country("US", "en", "English", "Language", false);
            this.languages.add(country);
        } else {
            Gson gson = new Gson();
            this.languages = (ArrayList) gson.fromJson(languageTxt, new TypeToken<ArrayList<Country>>() {
            }.getType());
        }

        Country mSelectedLanguage = getSavedLanguage();
        // When the system choice is saved, no loaded entry is checked. Otherwise entries match on
        // country code only: a saved "US" checks the entry whose short name is US.
        boolean isAutoSystem = mSelectedLanguage.isAutoSystem();

        int size = this.languages.size();

        int i;
        Country cur;
        for (i = 0; i < size; ++i) {
            cur = this.languages.get(i);
            languageCodes.add(cur.getShortLanguage());
            cur.setChecked(!isAutoSystem && cur.getShortName().equals(mSelectedLanguage.getShortName()));
        }

        // The system entry is one shared object. Its checked flag is set here, and it is inserted
        // at index 0 after the code list was filled, so its code is not added.
        LanguageDefaults.system.setChecked(isAutoSystem);
        this.languages.add(0, LanguageDefaults.system);

        // The first checked entry wins. If the saved country matches no entry and the system
        // choice is not saved, nothing is checked and currentLanguage stays null.
        for (i = 0; i < this.languages.size(); ++i) {
            cur = this.languages.get(i);
            if (cur.isChecked()) {
                this.currentLanguage = cur;
                break;
            }
        }

    }

    public static Context wrapContext(Context context) {
        // Below API 24 the context is returned unchanged, so callers get the activity's own locale
        // there.
        return Build.VERSION.SDK_INT >= 24 ? createLocaleContext(context) : context;
    }

    @TargetApi(24)
    public static Context createLocaleContext(Context context) {
        Resources res = context.getResources();
        Locale locale = getTargetLocale();
        Configuration config = res.getConfiguration();
        // Both the primary locale and a one-entry LocaleList are set. createConfigurationContext
        // then builds a new Context whose resources resolve for that locale.
        config.setLocale(locale);
        config.setLocales(new LocaleList(new Locale[]{locale}));
        return context.createConfigurationContext(config);
    }

    public static Locale getSystemLocale() {
        return Locale.getDefault();
    }

    public static LanguageManager getInstance() {
        // The second check inside the lock stops a thread that waited on the lock from building
        // another manager after the first thread finished.
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                }
            }
        }

        return instance;
    }

    /**
     * Keeps the system locale when its language and country equal the saved ones (system en_GB
     * with saved en GB stays en_GB). CN gives zh_CN, and TW or HK give zh_TW. Otherwise it builds language plus
     * country, or uses the default when either code is empty.
     */
    public static Locale getTargetLocale() {
        Locale locale = getSystemLocale();
        Country wantLanguage = getSavedLanguage();
        String country = wantLanguage.getShortName();
        String language = wantLanguage.getShortLanguage();
        if (locale.getCountry().equals(country) && locale.getLanguage().equals(language)) {
            return locale;
        } else if ("CN".equals(country)) {
            return Locale.CHINA;
        } else {
            // A saved "pt"/"BR" on an en_US device gives new Locale("pt", "BR"). A saved "HK"
            // gives zh_TW whatever its language code.
            return "TW".equals(country) || "HK".equals(country) ? Locale.TAIWAN : (TextUtils.isEmpty(language) || TextUtils.isEmpty(country) ? Locale.getDefault() : new Locale(language, country));
        }
    }

    public void applyLocale(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = getTargetLocale();
        // The layout direction is taken from the same locale, so a right-to-left language also
        // flips the layout. updateConfiguration then applies the change to this context's
        // Resources.
        this.setConfigLocale(config, locale);

        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, dm);
    }

    public final String readLanguageJson(Context context) {
        StringBuilder sb = new StringBuilder();

        String text;
        try {
            AssetManager assets = context.getAssets();
            try (InputStream input = assets.open("language.json");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {

                // readLine strips line breaks and the lines are joined with no separator. That is
                // harmless for JSON, where line breaks only act as whitespace.
                while ((text = reader.readLine()) != null) {
                    sb.append(text);
                }
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, which may be empty and then
            // triggers the English fallback.
            e.printStackTrace();
        }

        return sb.toString();
    }

    public boolean usesSystemLanguage() {
        Country savedLanguage = getSavedLanguage();
        // Returns false whenever the system choice is saved. Otherwise it returns true only if the
        // mapped locale equals the device default, e.g. a saved en/US on an en_US device.
        if (savedLanguage.isAutoSystem()) {
            return false;
        } else {
            Locale systemLocale = getSystemLocale();
            Locale targetLocale = getTargetLocale();
            return systemLocale.equals(targetLocale);
        }
    }

    public static Country getSavedLanguage() {
        // The stored value defaults to the system entry and is null-guarded. Any auto-system
        // result is swapped for the shared system object, the same one placed in the list.
        Country savedLang = AppPrefs.getObject("current_language", LanguageDefaults.system);
        if (savedLang == null) {
            savedLang = new Country();
        }

        return savedLang.isAutoSystem() ? LanguageDefaults.system : savedLang;
    }

    public final void setConfigLocale(Configuration config, Locale target) {
        // API 24 and above use setLocale; older versions set the public locale field directly.
        if (Build.VERSION.SDK_INT > 23) {
            config.setLocale(target);
        } else {
            config.locale = target;
        }

    }

    public Country getCurrentLanguage() {
        return this.currentLanguage;
    }

    public static void saveLanguage(Country language) {
        AppPrefs.putObject("current_language", language);
    }

    public boolean isSupported(String shortCode) {
        // A linear scan using exact, case-sensitive equality on the stored language codes.
        for (String code : languageCodes) {
            if (code.equals(shortCode)) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<Country> getLanguages() {
        return this.languages;
    }
}
