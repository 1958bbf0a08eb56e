/*
 * Pairs a list of online types with a single genres type, set in the constructor and read through
 * getters or the public fields. The list is stored as given, so the caller and this object share
 * it.
 */
package app.audio.model;

import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;

import java.util.List;

public class CategoryData {
    public List<OnlineFirstType> onlineTypes;
    public GenresFirstType genresType;

    public CategoryData(List<OnlineFirstType> onlineTypes, GenresFirstType genresType) {
        this.onlineTypes = onlineTypes;
        this.genresType = genresType;
    }

    public List<OnlineFirstType> getOnlineTypes() {
        return onlineTypes;
    }

    public GenresFirstType getGenresType() {
        return genresType;
    }
}
