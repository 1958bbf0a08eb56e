/*
 * Builds the plus player's dialogs in two ways: static methods check that an activity is still
 * alive and then show an AlertDialog whose buttons call the caller's listeners, while the shared
 * instance shows tips windows for the player service. The tipsDialog field on that single instance
 * holds the tips window on screen, so a new tips request is dropped while it is showing.
 * scheduleCleanup clears the field once a window closes.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.service.PlayService;

import java.util.List;

import app.databinding2.StringRes;
import app.plus.ui.dialog.QuitDialog;
import app.settings.dialog.FloatSwitchDialog;
import app.settings.dialog.WifiTipsDialog;
import app.settings.dialog.YoutubeTipsDialog;
import app.util.PrefsHelper;

/**
 * The plus player's dialogs: confirm dialogs for activities, and the one-at-a-time tips windows
 * the player service shows (YouTube pause, Wi-Fi only, float window permission).
 */
public class PlayDialogs {

    /** Gets the confirm result of a dialog. */
    public interface Callback {
        /**
         * showCallbackDialog always passes null here, so the call itself is the confirmation and
         * the argument carries nothing.
         */
        void onResult(Object result);
    }

    /**
     * Created eagerly; the tipsDialog state lives only on this object, so every tips request must
     * go through getInstance for the one-at-a-time rule to hold.
     */
    private static final PlayDialogs INSTANCE = new PlayDialogs();

    /** The tips window on screen, null when none. */
    private Dialog tipsDialog;

    public static PlayDialogs getInstance() {
        return INSTANCE;
    }

    /**
     * Checks both finishing and destroyed, so no dialog is attached to an activity that is going
     * away.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Message dialog: OK reports to callback, Cancel runs cancelListener. */
    public static void showCallbackDialog(Activity activity, final View.OnClickListener cancelListener,
                                          final Callback callback, int messageRes) {
        // With a dead activity nothing runs: neither callback nor cancelListener hears back.
        if (!isActivityAlive(activity)) {
            return;
        }
        // The dialog is not cancelable, so once it shows, exactly one of OK or Cancel ends it.
        // Each listener is called with a null argument, a null result or a null View.
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelListener.onClick(null);
                    }
                })
                .show();
    }

    /** Asks before clearing the cache; confirm runs confirmListener. */
    public static void showClearCacheDialog(Activity activity, final View.OnClickListener confirmListener) {
        // With a dead activity, confirmListener does not run.
        if (!isActivityAlive(activity)) {
            return;
        }
        // This dialog stays cancelable, so Back, a touch outside and Cancel all close it without
        // calling anything.
        new AlertDialog.Builder(activity)
                .setMessage(StringRes.app_plus_settings_clear_cache)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmListener.onClick(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Wi-Fi-only downloading is on and the phone is on a mobile network: confirm downloads anyway
     * (confirmListener). With showTip false the download goes on without asking.
     */
    public static void showDownloadWifiDialog(Activity activity, DialogInterface.OnClickListener confirmListener,
                                              boolean showTip) {
        // With no tip wanted, the listener runs at once with a null DialogInterface and
        // BUTTON_POSITIVE, even when the activity is gone, so the listener must not use its dialog
        // argument.
        if (!showTip) {
            confirmListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        // With showTip true and a dead activity, confirmListener never runs, so the download does
        // not start.
        if (!isActivityAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(StringRes.app_plus_download_only_wifi_tips)
                .setPositiveButton(android.R.string.ok, confirmListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Lets the user check the YouTube playlists to import; OK runs importListener. */
    public static void showYoutubeImportDialog(Activity activity, final List<OnlinePlayList> playlists,
                                               final View.OnClickListener importListener,
                                               final View.OnClickListener cancelListener) {
        // Unlike the other dialogs, a dead activity still runs cancelListener, so the caller
        // always gets exactly one of import or cancel.
        if (!isActivityAlive(activity)) {
            cancelListener.onClick(null);
            return;
        }
        // A null or empty list shows a toast and counts as a cancel.
        if (playlists == null || playlists.isEmpty()) {
            ToastHelper.showShortToast(StringRes.app_plus_dialog_youtube_import_empty);
            cancelListener.onClick(null);
            return;
        }
        // Both arrays follow the list's order, so item i in the dialog is playlists.get(i), and
        // each box starts from that playlist's current checked flag.
        String[] names = new String[playlists.size()];
        boolean[] checked = new boolean[playlists.size()];
        for (int i = 0; i < playlists.size(); i++) {
            names[i] = playlists.get(i).getName();
            checked[i] = playlists.get(i).checked;
        }
        // Not cancelable, so only the OK or Cancel button can close it, and exactly one of the two
        // listeners runs.
        new AlertDialog.Builder(activity)
                .setTitle(StringRes.app_plus_dialog_youtube_import_title)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The choice is written straight into the caller's playlist objects;
                        // importListener reads the selection from that same list. Cancel does not
                        // undo the flags the user toggled.
                        playlists.get(which).checked = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        importListener.onClick(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelListener.onClick(null);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The preference defaults to true, so the tips show until that key is stored as false.
     */
    public void showYoutubePauseTips(PlayService service) {
        // The dialog's "don't remind" box turns these tips off.
        if (PrefsHelper.getBoolean("NEED_SHOW_YOUTUBE_PAUSE_TIPS", true)) {
            showTips(new YoutubeTipsDialog(service));
        }
    }

    /**
     * No preference check: these tips show on every call unless another tips window is on screen.
     */
    public void showWifiOnlyTips(PlayService service) {
        showTips(new WifiTipsDialog(service));
    }

    public void showFloatPermissionTips(Context context) {
        // The dialog's "don't remind" box turns these tips off.
        if (PrefsHelper.getBoolean("NEED_SHOW_FLOAT_SWITCH_DIALOG", true)) {
            showTips(new FloatSwitchDialog(context));
        }
    }

    /** Called when a tips window closes, so the next one may show. */
    public void scheduleCleanup() {
        // Only drops the reference and does not dismiss anything. A closed dialog would not block
        // showTips anyway, since showTips also checks isShowing.
        tipsDialog = null;
    }

    private void showTips(QuitDialog dialog) {
        // A request made while a tips window is showing is dropped, not queued.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            return;
        }
        // Stored before show so that a failed show can clear it again below.
        tipsDialog = dialog;
        try {
            // onShown runs only when show returned without throwing.
            dialog.show();
            dialog.onShown();
        } catch (RuntimeException e) {
            // no overlay permission: the window cannot be added
            tipsDialog = null;
        }
    }
}
