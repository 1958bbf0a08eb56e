/*
 * Lists music to choose as an alarm sound, loaded by a music category presenter and shown in an
 * expandable adapter. A keyword set before the list arrives preselects the matching item each time
 * the list is shown. The caller reads the choice through getSelectedMusic. A RingEvent clears the
 * selection, mirroring RingListFragment, which clears its own selection on a MusicEvent.
 */
package app.alarm.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import app.databinding.RecyclerBinding;
import app.event.RingEvent;
import app.presenter.MusicCategoryPresenter;
import app.repository.DefaultMusicCategorySource;
import app.ui.base.BaseBindingFragment;

import c.m.a.a.alarm.view.MusicItemView;
import c.m.a.a.alarm.view.MusicListView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.alarm.adapter.AlarmMusicAdapter;
import com.selvatra.sleep.music.data.Music;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MusicListFragment extends BaseBindingFragment<RecyclerBinding> implements MusicListView,
        View.OnClickListener {

    public String keyword;
    public AlarmMusicAdapter adapter;
    public MusicItemView presenter;

    @Override
    public void initViews() {
        presenter = new MusicCategoryPresenter(this, new DefaultMusicCategorySource());
        adapter = new AlarmMusicAdapter(new ArrayList<>());
        LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // Clicks on this view go to onClick, which reloads for the common_divider and common_net_error ids.
        binding.divider.setOnClickListener(this);
        // attach starts loading. onClick calls attach again on the same presenter to retry.
        presenter.attach();
    }

    public Music getSelectedMusic() {
        return adapter.getSelectedMusic();
    }

    @Override
    public void showMusicList(List<MultiItemEntity> list) {
        adapter.replaceData(list);
        // Every group is expanded so that keyword selection can reach items inside groups.
        adapter.expandAll();
        if (!TextUtils.isEmpty(keyword)) {
            adapter.selectMusicByKey(keyword);
        }
    }

    /**
     * Takes effect only when the next list arrives through showMusicList; it does not reselect a
     * list already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_divider:
            case R.id.common_net_error:
                presenter.attach();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Subscribe
    public void onEvent(RingEvent ringEvent) {
        adapter.clearSelection();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_recycler_layout;
    }

    @Override
    public void setLoading(boolean loading) {
        // The divider view doubles as the loading indicator and is shown only while loading.
        binding.divider.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
