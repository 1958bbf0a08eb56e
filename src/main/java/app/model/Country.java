/*
 * Holds a country with its language codes and a title for changing language, filled by Gson from
 * JSON keys or built directly with the five-argument constructor. Besides the serialized fields,
 * it carries a checked flag for the current choice and an auto-system flag. Neither flag has a
 * SerializedName, so Gson matches them by their field names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {

    @SerializedName("short_name")
    public String mShortName;

    @SerializedName("short_language")
    public String mShortLanguage;

    @SerializedName("country_name")
    public String mCountryName;

    /**
     * Selection state for marking the chosen entry in a list; it starts false and neither
     * constructor sets it.
     */
    public boolean checked = false;

    @SerializedName("change_language_title")
    public String mChangeLanguageTitle;

    public boolean isAutoSystem() {
        return mIsAutoSystem;
    }

    /**
     * Apart from Gson, only the five-argument constructor sets this; the no-argument one leaves it
     * false.
     */
    public boolean mIsAutoSystem;

    /**
     * No-argument constructor that Gson can use; every field stays null or false until assigned.
     */
    public Country() {
    }

    public void setShortLanguage(String shortLanguage) {
        mShortLanguage = shortLanguage;
    }

    public void setShortName(String shortName) {
        mShortName = shortName;
    }

    public String getShortLanguage() {
        return mShortLanguage;
    }

    public String getShortName() {
        return mShortName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(final boolean checked) {
        this.checked = checked;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getChangeLanguageTitle() {
        return mChangeLanguageTitle;
    }

    public Country(String shortName, String shortLanguage, String countryName, String changeLanguageTitle, boolean isAutoSystem) {
        mShortName = shortName;
        mShortLanguage = shortLanguage;
        mCountryName = countryName;
        mChangeLanguageTitle = changeLanguageTitle;
        mIsAutoSystem = isAutoSystem;
    }

    @Override
    public String toString() {
        return "Country{" +
                "mShortName='" + mShortName + '\'' +
                ", mShortLanguage='" + mShortLanguage + '\'' +
                ", mCountryName='" + mCountryName + '\'' +
                ", checked=" + checked +
                ", mChangeLanguageTitle='" + mChangeLanguageTitle + '\'' +
                ", mIsAutoSystem=" + mIsAutoSystem +
                '}';
    }
}
