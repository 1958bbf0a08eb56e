/*
 * Reads the checked customized music from preferences as a JSON list of CustomClass, returning a
 * new empty list when nothing is stored.
 */
package app.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.model.CustomClass;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomizedMusicRepository implements CustomizedMusicSource {

    public Gson gson = new Gson();

    public CustomizedMusicRepository(Context context) {
    }

    public List<CustomClass> getCustomizedMusic() {
        String customizedMusic = PrefsHelper
                .getString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "");
        if (TextUtils.isEmpty(customizedMusic)) {
            return new ArrayList<>();
        }
        // Gson needs the TypeToken to recover the generic element type List of CustomClass.
        return gson.fromJson(customizedMusic,
                new TypeToken<List<CustomClass>>() {}.getType());
    }
}
