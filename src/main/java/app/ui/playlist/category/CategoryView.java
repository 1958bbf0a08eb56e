/*
 * View contract the category presenter reports to: the loaded categories or an error message.
 */
package app.ui.playlist.category;

import app.ui.base.TypedMarker;

import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;

public interface CategoryView extends TypedMarker<CategoryPresenter> {

    void showError(String message);

    void showCategories(ArrayList<OnlineCategory> categories);
}
