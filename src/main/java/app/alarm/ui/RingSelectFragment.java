/*
 * Hosts a two-tab picker for an alarm sound, a custom music list and a system ring list, and plays
 * a preview of whatever is tapped through a bound AlarmPlayService. The fragment binds to the
 * service in onCreate and unbinds in onDestroy. playService is only set once onServiceConnected
 * delivers the binder, so preview events that arrive before that are dropped. The two onEvent
 * handlers take RingEvent and MusicEvent objects and forward them to the service. When the user
 * backs out, the selection from the two child lists is packed into the fragment result.
 */
package app.alarm.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import c.m.a.a.alarm.adapter.FragmentTabAdapter;
import app.databinding.RingLayoutBinding;
import app.event.MusicEvent;
import app.event.RingEvent;
import app.ui.base.BaseBindingFragment;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.Ring;
import com.selvatra.sleep.music.service.AlarmPlayService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RingSelectFragment extends BaseBindingFragment<RingLayoutBinding>
        implements ServiceConnection {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();

    public String dataValue;
    public int initialPage;

    public FragmentTabAdapter pagerAdapter;

    public AlarmPlayService playService;
    public MusicListFragment customFragment;
    public RingListFragment systemFragment;

    /**
     * The data argument is handed to both lists as their keyword, and pager picks the starting
     * tab: 0 for custom music and 1 for system rings, following the order built in initViews.
     */
    public static RingSelectFragment newInstance(String data, int pager) {
        RingSelectFragment fragment = new RingSelectFragment();
        Bundle args = new Bundle();
        args.putString("DATA", data);
        args.putInt("DATA_TWO", pager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ring_select;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }


    @Override
    public void initViews() {
        Bundle args = getArguments();
        if (args == null) {
            onBackPressedSupport();
        }
        //上一个页面传过来的参数
        dataValue = args.getString("DATA");
        initialPage = args.getInt("DATA_TWO");

        // Reuses a child fragment already held by the child fragment manager when
        // findChildFragment finds one; a new instance is made only when it returns null.
        customFragment = findChildFragment(MusicListFragment.class);
        if (customFragment == null) {
            customFragment = new MusicListFragment();
        }

        systemFragment = findChildFragment(RingListFragment.class);
        if (systemFragment == null) {
            systemFragment = new RingListFragment();
        }

        customFragment.setKeyword(dataValue);
        systemFragment.setKeyword(dataValue);

        // Fragments and titles are added in the same order, so index 0 is the custom music tab and
        // index 1 the system ring tab, which is also the range initialPage should fall in.
        fragments.add(customFragment);
        fragments.add(systemFragment);

        pageTitles.add(getString(R.string.ring_custom_music));
        pageTitles.add(getString(R.string.ring_system_music));

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        pagerAdapter = new FragmentTabAdapter(
                getChildFragmentManager(), fragments, pageTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(initialPage);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    public final void bindAlarmService() {
        Intent service = new Intent(getContext(), AlarmPlayService.class);
        getContext().bindService(service, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public boolean onBackPressedSupport() {
        // A selected custom music item wins over a selected ring; if neither list has a selection,
        // the bundle holds null under DATA.
        Parcelable music = customFragment.getSelectedMusic();
        Ring ring = systemFragment.getSelectedRing();

        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", music == null ? ring : music);
        setFragmentResult(Activity.RESULT_OK, bundle);

        return super.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindAlarmService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playService != null) {
            playService.stopPlayback();
        }
        getContext().unbindService(this);
    }

    @Subscribe
    public void onEvent(RingEvent event) {
        // Ring events are wrapped in a fresh Music carrying only the ring's URL, so one play
        // method serves both kinds; rings pass true and music passes false as the second argument.
        Music music = new Music();
        music.setMusicUrl(event.getRing().getUrl());
        if (playService != null) {
            playService.play(music, true);
        }
    }

    @Subscribe
    public void onEvent(MusicEvent event) {
        if (playService != null) {
            playService.play(event.getMusic(), false);
        }
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof AlarmPlayService.ServiceBinder) {
            playService = ((AlarmPlayService.ServiceBinder) service).getService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
