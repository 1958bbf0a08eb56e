/*
 * Shows a grouped list of play lists so the user can choose a target, then opens
 * MusicSelectFragment. initData reads playListId from the arguments, sets up the toolbar and
 * adapter, and loads entries from a HomeDataSource on the io scheduler, delivering them on the
 * main thread. Rows of type 0 or 1 pass the tapped play list's id along with this fragment's
 * playListId, while type -4 passes -1. An ADD_MUSIC_EVENT tagged event closes the screen.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.m.a.a.observer.DefaultObserver;
import app.databinding2.LayoutRes;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.binding.ToolbarRecyclerBinding2;
import app.event2.TaggedEvent;
import app.home.presenter.HomeDataSource;
import app.home.presenter.PlayListRepository;
import app.util2.Navigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.main.adapter.SelectPlayListAdapter;

import java.util.List;

public class SelectPlayListFragment extends BaseServiceFragment<ToolbarRecyclerBinding2>
        implements BaseQuickAdapter.OnItemClickListener {

    public SelectPlayListAdapter adapter;
    public rx.Subscription disposable;
    /**
     * Read by loadArguments, which defaults to 0 when the key is absent; it stays 0 when there are
     * no arguments at all.
     */
    public long playListId;
    /**
     * Created in onCreate and used by loadPlayLists, so it must exist before initData runs.
     */
    public HomeDataSource dataSource;

    @Override
    public View getRootView() {
        // The toolbar is returned as the root view and gets status bar padding.
        return binding.toolbar;
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_select_play_list;
    }

    @Override
    public void initData() {
        // Order matters: the adapter from initViews must exist before the load result reaches
        // onNext.
        loadArguments();
        initViews();
        loadPlayLists();
    }

    @Override
    public void onPlayServiceConnected() {
        onMusicChanged(playService.getCurrentMusic());
    }

    public void loadArguments() {
        Bundle arguments = getArguments();
        if(arguments == null) {
            return;
        }
        playListId = arguments.getLong("playListId", 0);
    }

    public final void initViews() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A non-null adapter is kept as is, while the layout manager is set on each call.
        if(adapter ==  null) {
            adapter = new SelectPlayListAdapter();
            adapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public final void loadPlayLists() {
        // Cancels any earlier load so only the latest result updates the adapter.
        if(this.disposable != null) {
            this.disposable.unsubscribe();
        }
        disposable = dataSource.loadChartItems()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> multiItemEntities) {
                        super.onNext(multiItemEntities);
                        // A null or empty result leaves the current rows as they are.
                        if(multiItemEntities != null && multiItemEntities.size() > 0) {
                            adapter.replaceData(multiItemEntities);
                            // Entries may be grouped, so every group is expanded after the data is
                            // replaced.
                            adapter.expandAll();
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view is built.
        this.needWallpaper = true;
        this.dataSource = new PlayListRepository();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable != null) {
            disposable.unsubscribe();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(TaggedEvent event) {
        // Any other tag is ignored.
        if("ADD_MUSIC_EVENT".equals(event.getTag())) {
            pop();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, and the tap is then ignored.
        MultiItemEntity item = this.adapter.getItem(position);
        if(item == null) {
            return;
        }
        // types 0 and 1 carry a play list id; -4 opens the selection without a target list
        switch (item.getItemType()) {
            case 0:
            case 1:
                long playListId = ((PlayList)item).getPlayListId();
                Bundle arguments = MusicSelectFragment.createArgs(this.playListId, playListId);
                Navigator.navigateToFragment(getActivity(), MusicSelectFragment.class, arguments);
                break;
            case -4:
                // -1 stands in for the tapped list's id; other item types fall through the switch
                // and do nothing.
                Bundle createArgs = MusicSelectFragment.createArgs(this.playListId, -1);
                Navigator.navigateToFragment(getActivity(), MusicSelectFragment.class, createArgs);
                break;
        }
    }

    /**
     * Writes the same key that loadArguments reads.
     */
    public static Bundle newArguments(long playListId) {
        Bundle bundle = new Bundle();
        bundle.putLong("playListId", playListId);
        return bundle;
    }

    @Override
    public void onMusicChanged(Music music) {
        // Only redraws rows once both the service and the adapter exist, since the service can
        // connect before initViews.
        if(playService != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
