/*
 * Replacement for NewPipe Extractor (not served here): the country whose content is asked for.
 * Called members only.
 */
package org.schabi.newpipe.extractor.localization;

public class ContentCountry {
    private final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
