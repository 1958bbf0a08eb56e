/*
 * Screen contract for the genre list, receiving a title, the multi-type items and the end of a
 * refresh.
 */
package app.home.presenter;

import app.plus.ui.dialog.ValueCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface GenresListView extends ValueCallback<GenresView> {

    void showTitle(String title);

    void showRefreshEnd();

    void showGenres(List<MultiItemEntity> items);
}
