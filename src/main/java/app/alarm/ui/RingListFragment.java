/*
 * Lists the system rings to choose as an alarm sound, loaded by a ring presenter from a system
 * ring source, and works like MusicListFragment. A keyword set beforehand preselects the ring with
 * that name when the list arrives. getSelectedRing returns the current choice, and a MusicEvent
 * clears it. The presenter is attached in initViews and detached in onDestroy.
 */
package app.alarm.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import app.databinding.RecyclerBinding;
import app.event.MusicEvent;
import app.presenter.RingPresenter;
import app.repository.SystemRingSource;
import app.ui.base.BaseBindingFragment;

import c.m.a.a.alarm.view.RingItemView;
import c.m.a.a.alarm.view.RingListView;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.alarm.adapter.AlarmRingAdapter;
import com.selvatra.sleep.music.data.Ring;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RingListFragment extends BaseBindingFragment<RecyclerBinding> implements RingListView {

    public String keyword;
    public RingItemView presenter;
    public AlarmRingAdapter adapter;

    @Override
    public void initViews() {
        adapter = new AlarmRingAdapter(R.layout.alarm_music_item, new ArrayList<>());
        LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // The presenter is created after the adapter is set, because showRingList writes into the
        // adapter.
        presenter = new RingPresenter(this, new SystemRingSource());
        presenter.attach();
    }

    public Ring getSelectedRing() {
        return adapter.getSelectedRing();
    }

    @Override
    public void showRingList(List<Ring> list) {
        adapter.replaceData(list);
        if (!TextUtils.isEmpty(keyword)) {
            adapter.selectRingByName(keyword);
        }
    }

    /**
     * Applied only when the next list arrives through showRingList.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Subscribe
    public void onEvent(MusicEvent event) {
        adapter.clearSelection();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_recycler_layout;
    }

    @Override
    public void onLoadComplete() {

    }
}
