/*
 * Runs the YouTube playlist import as a promo user on a device that has Play services, one Google
 * account and a local backend. Refusing GET_ACCOUNTS and cancelling the rationale dialog must
 * leave the playlist table empty. Granting the permission leads through the account picker, the
 * consent screen and a playlist choice dialog. Confirming that dialog with nothing checked ends
 * the import; checking two items saves them as YOUTUBE_IMPORT playlists, and the first one opens
 * and plays. System screens appear as intents started for result, and the test answers each one
 * with receiveResult in the order the app starts them.
 */
package app.util.youtube;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.service.PlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.db.DatabaseManager;
import app.plus.playlist.OnlinePlayListFragment;
import app.databinding2.StringRes;
import backend.LocalBackend;

/** A promo user imports their YouTube playlists from the Me tab's YouTube sync row. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeImportTest {
    /**
     * Added to the AccountManager and returned by the picker; the consent intent must carry the
     * same name.
     */
    private static final String ACCOUNT = "listener@mail.example";

    private LocalBackend backend;
    /**
     * Built in setup with the bound player service; every step taps and checks this activity.
     */
    private MainActivity home;

    @Before
    public void startAsPromoUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start();
        // Installed before the account and the activity, so Play services code run by the app
        // finds both packages with the signature it checks against.
        installGooglePlayServices(app);
        // The advertising-id service of Play services is not there to bind.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        shadowOf(AccountManager.get(app)).addAccount(new Account(ACCOUNT, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE));
        // Robolectric starts no service: the test binds the plus player service as the system would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 200));
        home = start(backend, Robolectric.buildService(PlayService.class)).get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void refusedPermissionImportsNothingThenTwoChosenPlaylistsAreImported() throws Exception {
        // Refused: the code's rationale dialog; cancelling it imports nothing.
        tapYouTubeSync();
        // Set before the denial is delivered, so the denial is followed by the rationale dialog
        // checked next.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        answerPermission(PackageManager.PERMISSION_DENIED);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(StringRes.app_plus_permission_dialog_account),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        tap(rationale.getButton(AlertDialog.BUTTON_NEGATIVE));
        ShadowActivity activity = shadowOf(home);
        // Cancelling started nothing for a result, and the playlist table is still empty.
        assertNull(activity.getNextStartedActivityForResult());
        assertEquals(0, DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().count());

        // Granted: the account picker (1000), where the user picks the account.
        tapYouTubeSync();
        // Granted in the shadow application as well as in the prompt's answer, so later permission
        // checks by the app also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent picker = activity.getNextStartedActivityForResult().intent;
        // The picker's answer carries the chosen name under KEY_ACCOUNT_NAME.
        activity.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
        // The consent screen (1001): the user allows the app.
        waitUntil(() -> activity.peekNextStartedActivityForResult() != null);
        Intent consent = activity.getNextStartedActivityForResult().intent;
        assertEquals(ACCOUNT, consent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        // Called before the consent result is delivered, so the app's step after RESULT_OK finds
        // the account authorized.
        GoogleAuthUtil.authorize(ACCOUNT);
        activity.receiveResult(consent, Activity.RESULT_OK, null);

        // The picker dialog lists the account's three playlists. Confirmed with none checked, it
        // imports nothing and ends the import, so the sync row starts it again.
        waitUntil(() -> ShadowDialog.getLatestDialog() != rationale && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog none = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm();
        // Confirming an empty choice clears the importing flag, which lets the sync row start a
        // new import.
        assertFalse(YouTubeImportManager.getInstance().isImporting());
        tapYouTubeSync();
        // On this second run the test answers only the picker before the choice dialog appears.
        picker = activity.getNextStartedActivityForResult().intent;
        activity.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
        // This time the user checks two.
        waitUntil(() -> ShadowDialog.getLatestDialog() != none && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Items show the playlist names; indexes 0 and 2 are tapped next, so item 1 stays
        // unchecked.
        assertEquals("Forest Mornings", list.getAdapter().getItem(1).toString());
        assertEquals(3, list.getCount());
        tap(list.getChildAt(0));
        tap(list.getChildAt(2));
        confirm();
        waitUntil(() -> !YouTubeImportManager.getInstance().isImporting());

        // Two rows are expected in load order: the first and third items that were checked,
        // without the middle one.
        List<OnlinePlayList> saved = DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().loadAll();
        assertEquals(2, saved.size());
        assertEquals("Night Rain", saved.get(0).getName());
        assertEquals("Work Focus", saved.get(1).getName());
        assertEquals(OnlinePlayListType.YOUTUBE_IMPORT, saved.get(1).getPlayListType());

        // The first one opens with its tracks; a tap hands them to the player.
        OnlinePlayListFragment page = (OnlinePlayListFragment) home.findFragment(OnlinePlayListFragment.class);
        // The page needs the bound service and both tracks of the first playlist before its row 0
        // is tapped.
        waitUntil(() -> page.playService != null && page.adapter != null && page.adapter.getData().size() == 2);
        tap(row(page.binding.recyclerView, 0));
        // The player sets up its track after the tap, so the title is read only once a current
        // track exists.
        waitUntil(() -> page.playService.getCurrentMusic() != null);
        assertEquals("Rain on the Roof - Calm Sounds", page.playService.getCurrentMusic().getTitle());
    }

    private void tapYouTubeSync() throws InterruptedException {
        // Pops each intent still queued for a result. The loop body is empty because the condition
        // itself consumes the queue, so the next read returns the one this tap starts.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // activities the home started before
        }
        // Taps the YouTube sync row on the Me tab.
        me(home, R.id.me_youtube_import);
    }

    /** The system's permission prompt answers the fragment's request. */
    private void answerPermission(int result) throws InterruptedException {
        // The permission request shows up as an activity started for result; the first name it
        // asks for must be GET_ACCOUNTS.
        Intent prompt = shadowOf(home).getNextStartedActivityForResult().intent;
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.GET_ACCOUNTS, names[0]);
        // One result is given for the one requested name, and settling lets the fragment handle it
        // before the caller checks what follows.
        shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        settle();
    }

    /**
     * The device has Google Play services and the Play Store, signed with Google's release key
     * (the first of the certificates the Play Services client library checks against).
     */
    private static void installGooglePlayServices(Application app) throws Exception {
        // Reflection reads a private static certificate array and a private method from the Play
        // services client library, so both need setAccessible before use.
        Field certificates = Class.forName("com.google.android.gms.common.zzl").getDeclaredField("zza");
        certificates.setAccessible(true);
        Object google = ((Object[]) certificates.get(null))[0];
        Method bytes = Class.forName("com.google.android.gms.common.zzi").getDeclaredMethod("zzc");
        bytes.setAccessible(true);
        // Play services and the Play Store are installed the same way, each with one signature.
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = 212418000;
            // The signature bytes come from calling the reflected method on the first certificate
            // read above.
            info.signatures = new Signature[]{new Signature((byte[]) bytes.invoke(google))};
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }
}
