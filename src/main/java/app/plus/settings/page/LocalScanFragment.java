/*
 * Runs a scan of local music files and shows its progress. onCreate registers the fragment with
 * the LocalMusicScanner singleton and starts the storage-permission flow in
 * StoragePermissionHelper, which calls startScan once read access is held. Scanner callbacks then
 * drive the screen: onScanReset starts an endless icon rotation, onScanProgress moves the bar
 * forward, and onScanResult stops the rotation and shows the count and a done icon. onDestroy
 * stops the animation, sets the scanner's pending-notify flag if a scan is still running, and
 * unregisters the fragment.
 */
package app.plus.settings.page;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.music.online.LocalMusicScanner;
import app.music.online.ScanListener;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.LocalScanBinding;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util2.PlayDialogs;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

public class LocalScanFragment extends BaseFragment<LocalScanBinding> implements View.OnClickListener, ScanListener {
    /**
     * Non-null only while the rotation runs; stopRotateAnimation cancels it and clears the field.
     */
    public ObjectAnimator progressAnimator;

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_local_scan;
    }

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LocalScanFragment.this.pop();
            }
        });
        binding.cancelButton.setOnClickListener(this);
    }

    public void startScan() {
        // Results come back through the listener callbacks registered in onCreate, not through a
        // return value.
        LocalMusicScanner.getInstance().refreshLocalMusic(this.getAppContext());
    }

    /**
     * Dismissing the dialog leaves the screen. Confirming runs the permission request again
     * through the helper.
     */
    public void showPermissionRationale() {
        PlayDialogs.showCallbackDialog(this.getActivity(), new View.OnClickListener() {
            public void onClick(View v) {
                LocalScanFragment.this.pop();
            }
        }, new PlayDialogs.Callback() {
            public void onResult(Object result) {
                PermissionUtils.checkPermissionAndRun(LocalScanFragment.this.getActivity(), new Runnable() {
                    public void run() {
                        StoragePermissionHelper.requestStoragePermission(LocalScanFragment.this);
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE");
            }
        }, StringRes.app_plus_permission_dialog_storage_content);
    }

    /**
     * Used after a denial with no rationale to show, when the system will not show the request
     * dialog again. Confirming therefore opens the app's system settings instead.
     */
    public void showPermissionDenied() {
        PlayDialogs.showCallbackDialog(this.getActivity(), new View.OnClickListener() {
            public void onClick(View v) {
                LocalScanFragment.this.pop();
            }
        }, new PlayDialogs.Callback() {
            public void onResult(Object result) {
                Navigator.openAppSettings();
            }
        }, StringRes.app_plus_permission_dialog_storage_content);
    }

    public final void startRotateAnimation() {
        // One full turn per second with a linear interpolator and infinite repeats, so the icon
        // spins at a steady speed until cancelled.
        this.progressAnimator = ObjectAnimator.ofFloat(binding.scanIcon, "rotation", new float[]{0.0F, 360.0F});
        this.progressAnimator.setDuration(1000L);
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.progressAnimator.start();
    }

    public final void stopRotateAnimation() {
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
            this.progressAnimator = null;
        }

    }

    @Override
    public void onScanReset() {
        this.startRotateAnimation();
    }

    @Override
    public void onScanProgress(String status, int progress) {
        // The bar only moves forward, and 100 is left to showScanComplete. With the bar at 40, a
        // report of 35 is ignored, 60 is shown, and 100 is ignored.
        if (binding.progressBar.getProgress() < progress && progress != 100) {
            binding.progressBar.setProgress(progress);
            binding.percentText.setText(String.valueOf(progress + "%"));
            binding.statusText.setText(status);
        }

    }

    public final void showScanComplete(int count) {
        this.stopRotateAnimation();
        // The scan icon's background is replaced once the rotation has stopped, marking the
        // finished state.
        binding.scanIcon.setBackground(ContextCompat.getDrawable(this.getAppContext(), DrawableIds.app_plus_local_scan_progressbar));
        binding.progressBar.setProgress(100);
        binding.statusText.setText(this.getString(StringRes.app_plus_settings_music_added, new Object[]{Integer.valueOf(count)}));
        binding.cancelButton.setText(StringRes.app_plus_common_return);
        // The percent text shrinks over 200 ms while the done icon waits 200 ms and then grows
        // over 200 ms, so the two play one after the other.
        binding.percentText.animate().scaleY(0.0F).scaleX(0.0F).setDuration(200L).start();
        binding.doneIcon.animate().scaleY(1.0F).scaleX(1.0F).setDuration(200L).setStartDelay(200L).start();
    }

    @Override
    public void onScanResult(List<Music> musicList) {
        // The count is the size of the delivered list, e.g. 12 songs fills 12 into the "music
        // added" message.
        this.showScanComplete(musicList.size());
    }

    public void onClick(View v) {
        if (v.getId() == ResourceIds.tv_cancel) {
            this.pop();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
        // The listener is registered before the permission check, because when access is already
        // held the helper calls startScan right away.
        LocalMusicScanner.getInstance().addListener(this);
        PermissionUtils.checkPermissionAndRun(this.getActivity(), new Runnable() {
            public void run() {
                StoragePermissionHelper.requestStoragePermission(LocalScanFragment.this);
            }
        }, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public void onDestroy() {
        super.onDestroy();
        this.stopRotateAnimation();
        // When a scan is still running, the pending-notify flag is set on the scanner before this
        // listener is removed.
        if (LocalMusicScanner.getInstance().isScanning()) {
            LocalMusicScanner.getInstance().setNotifyPending(true);
        }

        LocalMusicScanner.getInstance().removeListener(this);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores any request code other than the one it used when asking.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
