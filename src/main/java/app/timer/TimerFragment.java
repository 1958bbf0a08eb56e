/*
 * Lists the sleep timer choices and drives the shared SleepTimer from taps. loadItems builds six
 * entries and marks the one whose index matches the timer's stored selection. A tap on entry 0
 * cancels the timer, and a tap on any other entry starts it for that many minutes. The fragment
 * listens to the timer from initViews until onDestroy, and moves the selection back to entry 0
 * when the timer finishes.
 */
package app.timer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.TimerBinding;
import app.plus.state.PlayerState;
import app.ui.base.BaseBindingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.play.adapter.TimerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimerFragment extends BaseBindingFragment<TimerBinding> implements BaseQuickAdapter.OnItemClickListener, SleepTimer.TimerListener {

    public TimerAdapter adapter;
    public List<PlayerState> items;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_timer;
    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }

    public TimerFragment() {
        this.items = new ArrayList<>();
    }

    @Override
    public void initViews() {
        loadItems();
        adapter = new TimerAdapter(R.layout.timer_item, this.items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerFragment.this.pop();
            }
        });
        // The singleton keeps this fragment in its listener list until onDestroy removes it.
        SleepTimer.getInstance().addListener(this);
    }

    // Entry 0 switches the timer off, the others are minutes
    public final void loadItems() {
        int selected = SleepTimer.getInstance().getSelectedIndex();
        this.items.add(new PlayerState(selected == 0, -1));
        this.items.add(new PlayerState(selected == 1, 15));
        this.items.add(new PlayerState(selected == 2, 20));
        this.items.add(new PlayerState(selected == 3, 30));
        this.items.add(new PlayerState(selected == 4, 45));
        this.items.add(new PlayerState(selected == 5, 60));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SleepTimer.getInstance().removeListener(this);
    }

    @Override
    public void onTick2() {

    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onFinish() {
        adapter.setSelectedIndex(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the entry that is already selected does nothing, so the running timer is not
        // restarted.
        if (position == SleepTimer.getInstance().getSelectedIndex()) {
            return;
        }
        this.adapter.setSelectedIndex(position);
        PlayerState item = this.items.get(position);
        switch (position) {
            case 0: {
                SleepTimer.getInstance().cancel();
                break;
            }
            default: {
                // With 30 from getPosition, as for entry 3, this starts 60000 * 30 = 1800000 ms,
                // ticking every 1000 ms, and stores 3 as the selected index.
                SleepTimer.getInstance().start(60000L * item.getPosition(), 1000L, position);
                break;
            }
        }
    }
}
