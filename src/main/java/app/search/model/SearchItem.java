package app.search.model;

import android.text.TextUtils;

/**
 * A search typed by the user: its keyword. Posted on the event bus; the record page stores it in
 * the history and the SoundCloud result lists search it.
 */
public class SearchItem {

    public final String value;

    public SearchItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** An empty or blank keyword is no search. */
    public boolean isValid() {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }
}
