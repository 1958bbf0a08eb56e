/*
 * Shows a two-column grid of the play lists that belong to an OnlineSecondType passed in the
 * fragment arguments, letting the user open a list or play and pause it from the grid. onCreate
 * reads the title and type, and initData builds the grid and fills it from the type's play-list
 * data. The play-service callbacks refresh the adapter's selection, so each item's play indicator
 * follows playback. onItemChildClick chooses between pausing, resuming, or starting a new
 * OnlinePlayListSource.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding2.LayoutRes;
import app.music.online.OnlinePlayListSource;
import app.plus.player.banner.FloatWindowManager;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.binding.PlayListBase;
import app.util2.AppPrefs;
import app.util2.Navigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.adapter.OnlineSecondExpandListAdapter;

import java.util.List;

public class OnlineSecondListFragment extends BaseServiceFragment<PlayListBase>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    public OnlineSecondExpandListAdapter secondAdapter;
    public OnlineSecondType secondType;
    public String listTitle;

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        binding.toolbar.setTitle(listTitle);
        // A missing type argument falls back to a CUSTOM type so the grid can still be built.
        if (secondType == null) {
            secondType = new OnlineSecondType("CUSTOM");
        }

        // Starts with no data; setData below fills it from secondType, and the empty layout shows
        // whenever the list is empty.
        secondAdapter = new OnlineSecondExpandListAdapter(null);
        secondAdapter.setOnItemClickListener(this);
        secondAdapter.setOnItemChildClickListener(this);
        // set Adapter
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(manager);
        secondAdapter.bindToRecyclerView(binding.recyclerView);
        secondAdapter.setEmptyView(LayoutRes.app_plus_empty_view);

        setData(secondType.getPlayListData());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_online_sencond_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
        Bundle args = getArguments();
        // Without arguments the fragment pops itself and leaves listTitle and secondType null.
        if (args == null) {
            pop();
            return;
        }
        listTitle = args.getString("KEY_TITLE_CONTENT_ACTIVITY");
        secondType = args.getParcelable("KEY_LIST_CONTENT_ACTIVITY");
    }

    /**
     * Re-evaluates which item shows as playing; the null check covers callbacks that arrive before
     * initData has created the adapter.
     */
    public final void clearAdapterState() {
        if (secondAdapter != null) {
            secondAdapter.refreshSelection();
        }
    }

    @Override
    public void onPlayServiceConnected() {
        clearAdapterState();
    }

    public final void stopCurrentPlayback() {
        if (playService != null) {
            playService.pausePlayback();
        }
    }

    @Override
    public void onStopped() {
        clearAdapterState();
    }

    @Override
    public void onPlayStop() {
        clearAdapterState();
    }


    public final void setData(final List<PlayListData> albumSecondTypes) {
        secondAdapter.replaceData(albumSecondTypes);
    }

    @Override
    public void onPlayListLoaded() {
    }

    @Override
    public void onPlay() {
        super.onPlay();
        clearAdapterState();
    }

    @Override
    public void onPlayListChanged() {
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMusicChanged(Music music) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (playService == null) {
            return;
        }
        // A selected child view marks the list that is currently playing, so tapping it pauses
        // playback.
        PlayListData listData = secondAdapter.getData().get(position);
        if (view.isSelected()) {
            stopCurrentPlayback();
        } else {
            String playingId = AppPrefs.getPlayingListId();
            if (listData != null) {
                // If this is already the playing list, an active float window leads to a pause;
                // otherwise playback resumes. A different list is wrapped in a new source and
                // started from index 0.
                if (TextUtils.equals(playingId, listData.getUniqueKey())) {
                    if (FloatWindowManager.getInstance().isActive()) {
                        stopCurrentPlayback();
                    } else {
                        playService.resume();
                    }
                } else {
                    OnlinePlayListSource playListSource = new OnlinePlayListSource(listData);
                    playService.setPlayList(playListSource, null, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes secondType's data rather than the adapter's; the two match because setData was
        // given this same list.
        IPlayList playListData = secondType.getPlayListData().get(position);
        Navigator.openPlayList(getActivity(), playListData);
    }
}
