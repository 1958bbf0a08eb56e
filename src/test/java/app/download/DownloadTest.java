package app.download;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import c.h.a.billing.SubscriptionPrefs;
import com.android.billingclient.api.BillingClient;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mopub.common.MoPub;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.like.fragment.DownloadQueueFragment;
import app.plus.playlist.MainFragment;
import app.plus.settings.SettingsActivity;
import app.plus.ui.dialog.ToolbarFragment;
import app.plus.playlist.TrendingFragment;
import app.ui.reward.RewardVideoDialog;
import app.ui.subscription.SubscriptionFragment;
import app.util.PrefsHelper;
import app.util2.AppPrefs;
import backend.LocalBackend;

/**
 * Plus downloads from the start as a promo user: songs of the trending list downloaded from the
 * local server into Robolectric's storage, through the daily limit's reward dialog, listed in
 * Downloaded; at the limit the subscription prompt refuses, and a subscriber downloads at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the quality sheet's download button shows in its peek
public class DownloadTest {

    private LocalBackend backend;
    private Application app;
    private MainActivity home;
    private TrendingFragment trending;

    @Before
    public void startAsPromoUser() throws Exception {
        backend = LocalBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileDownloader's service, bound as the app binds it.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        home = promoHome(backend);
        trending = home.findFragment(MainFragment.class).findChildFragment(TrendingFragment.class);
        waitUntil(() -> trending.adapter.getData().size() > 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void rewardDialogGatesTwoDownloadsTheSixthIsRefusedAndASubscriberDownloadsAtOnce() throws Exception {
        Music first = trending.adapter.getData().get(0);
        tapRow(0);
        RewardVideoDialog reward = dialog(RewardVideoDialog.class);
        // No ad fills: the dialog stays and nothing downloads.
        tap(reward.binding.retryText);
        assertTrue(reward.isAdded());
        assertNull(dialog(StreamQualityDialog.class));

        // A test-made fill: the watched ad closes the dialog and the download goes on. The
        // network is mobile data, so Wi-Fi-only mode is confirmed off on the way (no tip).
        MoPub.setTestFill(true);
        watchAndDownload(first);
        assertFalse(AppPrefs.isWifiDownloadOnly());
        Music second = trending.adapter.getData().get(1);
        tapRow(1);
        watchAndDownload(second);

        // The summary notification opens Downloaded, which lists both songs.
        settle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(10));
        shadowOf(nm).getNotification(2).contentIntent.send();
        settle();
        DownloadQueueFragment downloaded = home.findFragment(ToolbarFragment.class).findChildFragment(DownloadQueueFragment.class);
        waitUntil(() -> downloaded.adapter.getData().size() == 2);
        back(home);

        // Three more make five today: the sixth is refused with the subscription prompt.
        for (int i = 2; i < 5; i++) {
            Music song = trending.adapter.getData().get(i);
            tapRow(i);
            watchAndDownload(song);
        }
        assertEquals(5, PrefsHelper.getInt("PREFS_KEY_LIKE_DAILY_COUNT", 0));
        Music sixth = trending.adapter.getData().get(5);
        tapRow(5);
        assertNull(dialog(RewardVideoDialog.class));
        assertNull(dialog(StreamQualityDialog.class));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // Its "Go" opens the subscription page; a test-set purchase subscribes.
        BillingClient.setTestPurchase("subscription_month");
        confirm();
        SubscriptionFragment subs = home.findFragment(SettingsActivity.class).findChildFragment(SubscriptionFragment.class);
        waitUntil(() -> subs.subscriptionAdapter.getData().size() > 0);
        tap(subs.getView().findViewById(R.id.btn_buy));
        assertTrue(SubscriptionPrefs.isSubscribed());
        back(home);

        // The subscriber's download starts at once, without the reward dialog.
        tapRow(5);
        assertNull(dialog(RewardVideoDialog.class));
        tap(dialog(StreamQualityDialog.class).binding.frame);
        waitUntil(sixth::isFinished);
        assertTrue(new File(sixth.getFilePath()).length() > 0);
    }

    private void watchAndDownload(Music music) throws Exception {
        RewardVideoDialog reward = dialog(RewardVideoDialog.class);
        for (int i = 0; i < 3 && reward.isAdded(); i++) {
            tap(reward.binding.retryText);
        }
        tap(dialog(StreamQualityDialog.class).binding.frame);
        waitUntil(music::isFinished);
        assertTrue(new File(music.getFilePath()).length() > 0);
    }

    private <T extends Fragment> T dialog(Class<T> cls) {
        return find(home.getSupportFragmentManager(), cls);
    }

    /** Taps a trending row's download button. */
    private void tapRow(int position) throws InterruptedException {
        tap(row(trending.binding.recyclerView, position).findViewById(R.id.iv_like));
    }
}
