/*
 * Static helpers that gate two storage-permission actions of a BasePlayListFragment.
 * checkSendPermission leads to playAllMusic and checkDownloadPermission leads to
 * downloadSelectedMusic. Each runs its action at once when WRITE_EXTERNAL_STORAGE is already held,
 * and otherwise asks the system with request code 0 or 1. The fragment must pass its permission
 * results to onPermissionResult, which repeats the action once access is granted or chooses how to
 * handle a denial.
 */
package app.plus.playlist;

import android.Manifest;

import com.selvatra.sleep.music.plus.data.IPlayList;

import permissions.dispatcher.PermissionUtils;

public final class GenericPermissionKt
{
    /**
     * Both arrays hold only WRITE_EXTERNAL_STORAGE; they are separate so each request code is
     * checked against its own array.
     */
    public static final String[] storagePermissionsForSend = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] storagePermissionsForDownload = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static <D extends IPlayList> void checkSendPermission(BasePlayListFragment<D> fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), storagePermissionsForSend)) {
            fragment.playAllMusic();
        } else {
            // Request code 0 is what onPermissionResult maps back to the send action.
            fragment.requestPermissions(storagePermissionsForSend, 0);
        }
    }

    // for download
    public static <D extends IPlayList> void checkDownloadPermission(BasePlayListFragment<D> fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), storagePermissionsForDownload)) {
            fragment.downloadSelectedMusic();
        } else {
            fragment.requestPermissions(storagePermissionsForDownload, 1);
        }
    }

    /**
     * Codes other than 0 and 1 are ignored.
     */
    public static <D extends IPlayList> void onPermissionResult(BasePlayListFragment<D> fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.playAllMusic();
                } else {
                    // Permission Denied
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissionsForSend)) {
                        // 点击了"不再提示"
                        fragment.showStoragePermissionDialog();
                    } else {
                        // The explanation dialog's action re-runs checkSendPermission, which
                        // either plays at once or issues a new request with code 0.
                        app.util2.PermissionUtils.requestPermission(fragment.getActivity(), app.databinding2.StringRes.app_plus_permission_dialog_storage_content, new Runnable() {
                            @Override
                            public void run() {
                                checkSendPermission(fragment);
                            }
                        });
                    }
                }
                return;
            }
            // Download denials follow the same split, but the retry prompt is delegated to the
            // fragment's requestStoragePermission.
            case 1: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.downloadSelectedMusic();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissionsForDownload)) {
                        fragment.showStoragePermissionDialog();
                    } else {
                        fragment.requestStoragePermission();
                    }
                }
            }
            default: {
            }
        }
    }

}
