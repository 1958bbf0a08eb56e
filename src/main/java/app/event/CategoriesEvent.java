/*
 * Carries the online category list, which MainFragment posts as soon as the presenter delivers it.
 */
package app.event;

import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;

public class CategoriesEvent {
    public ArrayList<OnlineCategory> list;

    public CategoriesEvent(ArrayList<OnlineCategory> list) {
        this.list = list;
    }

    public ArrayList<OnlineCategory> getCategories() {
        return list;
    }
}
