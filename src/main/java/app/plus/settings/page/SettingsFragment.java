/*
 * Runs the settings screen. initData wires the rows and three switches to this fragment, loads
 * stored preference values into the switches, shows the cache size and default video resolution,
 * and starts listening for preference changes. Switch changes are written straight back through
 * PrefsHelper, while row clicks open other fragments or the clear-cache dialog. The preference
 * listener is registered in initData and removed in onDestroy, so a resolution change refreshes
 * the summary while the fragment lives.
 */
package app.plus.settings.page;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.video.stream.StreamQuality;
import app.databinding2.R;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.SettingsBase;
import app.util2.AppPrefs;
import app.util2.FileUtils;
import app.util2.PlayDialogs;
import app.util.PrefsHelper;
import app.util2.Storage;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class SettingsFragment extends BaseFragment<SettingsBase> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_settings;
    }

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.rowOne.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);
        binding.switchOne.setOnCheckedChangeListener(this);
        binding.switchTwo.setOnCheckedChangeListener(this);
        binding.switchThree.setOnCheckedChangeListener(this);
        binding.rowFour.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.rowThree.setOnClickListener(this);

        // Rows six, seven and four and the stored state of switchTwo are set here only when
        // AppPrefs.isSupported(); otherwise they keep the layout's defaults.
        if (AppPrefs.isSupported()) {
            binding.rowSix.setVisibility(View.VISIBLE);
            binding.rowSeven.setVisibility(View.VISIBLE);
            binding.titleText.setText(StringRes.app_plus_settings_play_and_like);

            binding.rowSix.setVisibility(View.VISIBLE);
            binding.rowFour.setVisibility(View.VISIBLE);
            binding.switchTwo.setChecked(AppPrefs.isWifiDownloadOnly());
        } else {
            binding.titleText.setText(StringRes.app_plus_common_play);
        }

        // The change listeners are already attached, so each setChecked that flips a switch from
        // its layout state calls onCheckedChanged, which writes the same stored value back.
        binding.switchOne.setChecked(AppPrefs.isLockerEnabled());
        binding.switchThree.setChecked(AppPrefs.isVideoWifiOnly());

        updateCacheSize();
        updateResolution();
        PrefsHelper.getPreferences().registerOnSharedPreferenceChangeListener(prefListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrefsHelper.getPreferences().unregisterOnSharedPreferenceChangeListener(prefListener);
    }

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, so an anonymous
     * listener with no other reference could be collected and stop firing. Only the
     * DEFAULT_VIDEO_RES_ID key triggers work.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            switch (key) {
                case "DEFAULT_VIDEO_RES_ID":
                    updateResolution();
                    break;
            }
        }
    };

    public final void updateCacheSize() {
        File cacheRoot = FileUtils.getCacheRoot(getAppContext());
        // Treats the folder size as bytes: 5,242,880 / 1024 / 1024 = 5.0, shown as "5.00M".
        // DecimalFormat uses the default locale, so the decimal separator may be a comma.
        float size = Storage.getFolderSize(cacheRoot) / 1024f / 1024f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        binding.labelText.setText(decimalFormat.format(size) + "M");
    }

    public final void updateResolution() {
        // The preference stores a StreamQuality ordinal and defaults to STANDARD. A stored number
        // outside 0..values().length-1 makes the array lookup throw
        // ArrayIndexOutOfBoundsException.
        int id = PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", StreamQuality.STANDARD.ordinal());
        StreamQuality res = StreamQuality.values()[id];
        binding.summaryText.setText(res.title);
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Switch ids other than the three matched below are ignored.
        int id = view.getId();
        if (id == ResourceIds.sc_lockscreen) {
            PrefsHelper.setBoolean("LOCKER_ENABLE", checked);
        } else if (id == ResourceIds.sc_wifi_play) {
            PrefsHelper.setBoolean("VIDEO_WIFI_ONLY", checked);
        } else if (id == ResourceIds.sc_wifi_dl_only) {
            PrefsHelper.setBoolean("WIFI_DOWNLOAD_ONLY", checked);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.setting_scan) {
            start(new LocalScanFragment());
        } else if (id == ResourceIds.setting_background_play) {
            start(new BackgroundPlayFragment());
        } else if (id == ResourceIds.setting_like_quality) {
            start(LikeQualityFragment.newInstance(true));
        } else if (id == ResourceIds.setting_clear_cache) {
            PlayDialogs.showClearCacheDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An IOException is swallowed and the label is still refreshed, so after a
                    // partial clear it shows whatever size remains.
                    try {
                        Storage.clearCache(getActivity());
                    } catch (IOException e) {
                        // nothing to do.
                    }
                    updateCacheSize();
                }
            });
        } else if (id == ResourceIds.setting_language) {
            start(new ChangeLanguageFragment());
        }
    }
}
