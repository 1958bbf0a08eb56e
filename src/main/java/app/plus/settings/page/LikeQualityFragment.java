/*
 * Lets the user pick a default stream quality and switch automatic quality on or off. setupView
 * runs from onViewCreated. It reads the fromCommon argument, fills the list with every
 * StreamQuality, and preselects the one stored by ordinal under "DEFAULT_VIDEO_RES_ID". Tapping a
 * row stores that row's ordinal. Tapping the auto row only flips the switch, so both it and the
 * switch save through onCheckedChanged under "STREAM_LIKE_AUTO_QUALITY". Because values are stored
 * by ordinal, the saved setting depends on the enum's declaration order.
 */
package app.plus.settings.page;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.ToolbarListBinding2;
import app.util2.AppPrefs;

import app.video.stream.StreamQuality;
import app.util.PrefsHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.like.adapter.StreamQualityAdapter;

public class LikeQualityFragment extends BaseFragment<ToolbarListBinding2> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {
    private static final String KEY_FROM_COMMON = "COMMON_KEY";
    /**
     * Copied from the arguments in setupView; it stays false when no arguments were set.
     */
    public boolean fromCommon;
    public StreamQualityAdapter adapter;

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    /**
     * The flag travels in the arguments Bundle, so it survives the framework re-creating the
     * fragment.
     */
    public static LikeQualityFragment newInstance(boolean fromCommon) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_FROM_COMMON, fromCommon);
        LikeQualityFragment fragment = new LikeQualityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_like_quality;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    public final void setupView() {
        if (getArguments() != null) {
            fromCommon = getArguments().getBoolean(KEY_FROM_COMMON);
        }
        binding.toolbar
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBack(LikeQualityFragment.this);
                    }
                });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StreamQualityAdapter(StreamQuality.getAll());
        // Defaults to STANDARD's ordinal. The stored int indexes values() directly, so it must be
        // a valid ordinal: 0 selects the first declared quality.
        int videoResId =
                PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", StreamQuality.STANDARD.ordinal());
        adapter.setSelectedQuality(StreamQuality.values()[videoResId]);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.autoLayout.setOnClickListener(this);
        binding.autoSwitch.setOnCheckedChangeListener(this);
        // The switch is set after its listener is attached. If the stored value differs from the
        // switch's starting state, onCheckedChanged fires and writes the same value back.
        binding.autoSwitch.setChecked(AppPrefs.isStreamLikeAutoQuality());
    }

    public static void handleBack(LikeQualityFragment fragment) {
        fragment.popBack();
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Only the auto switch's id is handled, so another CompoundButton sharing this listener
        // would not touch the preference.
        if (buttonView.getId() == ResourceIds.sc_auto) {
            PrefsHelper.setBoolean("STREAM_LIKE_AUTO_QUALITY", isChecked);
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == ResourceIds.auto) {
            // Flipping the switch triggers onCheckedChanged, which is where the new value is
            // saved.
            binding.autoSwitch.setChecked(!binding.autoSwitch.isChecked());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StreamQuality quality = this.adapter.getItem(position);
        if (quality == null) {
            return;
        }
        // The selection is updated and saved, then the whole list is redrawn so the previously
        // selected row loses its marker.
        this.adapter.setSelectedQuality(quality);
        PrefsHelper.setInt("DEFAULT_VIDEO_RES_ID", quality.ordinal());
        this.adapter.notifyDataSetChanged();
    }
}
