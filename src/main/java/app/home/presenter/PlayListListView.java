/*
 * Screen contract for the playlist list: it shows the lists as multi-type items, reports a newly
 * created playlist and shows an error with a title.
 */
package app.home.presenter;

import app.plus.ui.dialog.ValueCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;

import java.util.List;

public interface PlayListListView extends ValueCallback<PlayListView> {

    void showPlayListCreated(PlayList playList);

    void showPlayLists(List<MultiItemEntity> playLists);

    void showError(String title);
}
