/*
 * Imports a signed-in user's YouTube playlists into the local database through a chain of activity
 * results and Rx callbacks. startYouTubeImport is re-entered after each step: it checks Google
 * Play services, opens the account picker while no import is pending, and once onActivityResult
 * has stored the chosen account it fetches playlists on an IO thread through YouTubeImporter. A
 * non-empty result opens a picker dialog. The checked entries are saved through the importer and
 * the database, the first one is opened and a GenreModel event is posted. The shared flags
 * importing and pendingImport track progress, and importing is cleared on the failure, empty,
 * cancel and finish paths.
 */
package app.util.youtube;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.audio.model.GenreModel;
import app.db.DatabaseManager;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.lifecycle.AppInitializer;
import app.util3.AppHolder;
import app.util2.Navigator;
import app.util2.PlayDialogs;
import app.util2.PlayServicesUtil;
import app.util.PrefsHelper;
import app.music.online.YouTubeFactory;

import org.greenrobot.eventbus.EventBus;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeScopes;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YouTubeImportManager {

    public static final String[] SCOPES = {YouTubeScopes.YOUTUBE_READONLY, YouTubeScopes.YOUTUBE};

    /**
     * Single instance created lazily by getInstance; its credential, service and flags are shared
     * by every caller.
     */
    public static YouTubeImportManager instance;

    public static YouTubeImportManager getInstance() {
        if(instance == null) {
            synchronized (YouTubeImportManager.class) {
                if(instance == null) {
                    instance = new YouTubeImportManager();
                }
            }
        }

        return instance;
    }

    public GoogleAccountCredential credential;

    /**
     * Field initializers run before the constructor body, so this context is already set when
     * initYouTubeService reads it.
     */
    public Context context = AppHolder.getAppContext();

    public YouTube youTubeService;

    public YouTubeImporter importer;

    /**
     * Within this class every call to setImporting passes false; isImporting reports the current
     * value to callers.
     */
    public boolean importing;

    /**
     * Set to true once an account has been picked, which makes startYouTubeImport fetch directly
     * instead of reopening the picker; within this class only reset clears it.
     */
    public boolean pendingImport;

    public YouTubeImportManager() {
        initYouTubeService();
    }

    public void reset() {
        setImporting(false);
        setPendingImport(false);
    }

    public void startYouTubeImport(final Fragment fragment) {

        if(fragment == null || fragment.isDetached()) {
            return;
        }
        // Without Play services nothing is fetched; checkPlayServices may show a resolution dialog
        // whose result returns as request 1002.
        if (!PlayServicesUtil.isPlayServicesAvailable(fragment)) {
            PlayServicesUtil.checkPlayServices(fragment.getActivity());
            setImporting(false);
        } else if (!this.pendingImport) {
            // No account chosen yet: the picker result arrives as request 1000 in
            // onActivityResult, which calls back into this method.
            requestAccountChoice(fragment);
        } else {
            // now start importing
            importer.fetchPlaylists(youTubeService)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            setImporting(false);
                            Toast.makeText(AppInitializer.getInstance().getContext(), AppInitializer.getInstance().getContext().getText(StringRes.app_plus_dialog_youtube_import_failed), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Object resultFromRequest) {

                            // UserRecoverableAuthIOException is itself an Exception, so it has to
                            // be tested before the general Exception branch; its intent asks the
                            // user for consent and returns as request 1001.
                            if(resultFromRequest instanceof  UserRecoverableAuthIOException) {
                                PlayServicesUtil.startAuthorization(fragment, (UserRecoverableAuthIOException) resultFromRequest);
                            } else if(resultFromRequest instanceof Exception){
                                // handle error
                                setImporting(false);
                                Toast.makeText(AppInitializer.getInstance().getContext(), AppInitializer.getInstance().getContext().getText(StringRes.app_plus_dialog_youtube_import_failed), Toast.LENGTH_SHORT).show();

                            } else if(resultFromRequest instanceof ArrayList) {
                                // The importer emits an ArrayList of OnlinePlayList, which is what
                                // this unchecked cast relies on.
                                List<OnlinePlayList> onlinePlayLists = (List<OnlinePlayList>) resultFromRequest;

                                if(onlinePlayLists.isEmpty()) {
                                    setImporting(false);
                                    Toast.makeText(context, StringRes.app_plus_dialog_youtube_import_empty, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                openPlaylistPicker(fragment.getActivity(), onlinePlayLists);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }

    public void setImporting(boolean importing) {
        this.importing = importing;
    }

    public boolean isImporting() {
        return this.importing;
    }

    public void setPendingImport(boolean pendingImport) {
        this.pendingImport = pendingImport;
    }

    /**
     * Request codes 1000, 1001 and 1002 match those PlayServicesUtil uses for the account picker,
     * authorization and the Play services error dialog; other codes are ignored. An OK result
     * re-runs startYouTubeImport, and any other result ends the import.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.getExtras() != null) {

                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        credential.setSelectedAccountName(accountName);
                        // Marks the import pending so the call below fetches playlists instead of
                        // reopening the picker; the account has to be on the credential first
                        // because the service sends requests with it.
                        setPendingImport(true);
                        startYouTubeImport(fragment);
                    }
                }
                else {
                    setImporting(false);
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    startYouTubeImport(fragment);
                } else {
                    setImporting(false);
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    startYouTubeImport(fragment);
                } else {
                    setImporting(false);
                }
                break;
        }
    }

    public final void requestAccountChoice(Fragment f) {
        PlayServicesUtil.startAccountPicker(f, credential);
    }

    /**
     * Runs from the constructor, so the credential exists before requestAccountChoice hands it to
     * the picker. The credential asks for both scopes and retries with exponential back-off, and
     * the service is built on it with the root URL from YouTubeFactory.
     */
    public final void initYouTubeService() {
        credential = GoogleAccountCredential.usingOAuth2(
                context.getApplicationContext(), Arrays.asList(SCOPES));

        credential.setBackOff(new ExponentialBackOff());

        youTubeService = new YouTube.Builder(
                AndroidHttp.newCompatibleTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(YouTubeFactory.getRootUrl(context))
                .setApplicationName(context.getResources().getString(StringRes.app_name))
                .build();
        importer = new YouTubeImporter();
    }

    public final void openPlaylistPicker(final Activity activity, final List<OnlinePlayList> playlists) {

        if(activity == null || activity.isFinishing()) {
            return;
        }
        // The first listener saves the checked playlists; the second ends the import without
        // saving.
        PlayDialogs.showYoutubeImportDialog(activity, playlists, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importSelectedPlaylists(activity, filterChecked(playlists));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImporting(false);
            }
        });
    }

    /**
     * Keeps entries that are checked and not flagged isAll, in input order: for [A checked, an
     * isAll row checked, B unchecked] the result is [A].
     */
    public final List<OnlinePlayList> filterChecked(List<OnlinePlayList> data) {
        List<OnlinePlayList> checked = new ArrayList<>();
        for (OnlinePlayList datum : data) {
            if (datum.checked && !datum.isAll) {
                checked.add(datum);
            }
        }
        return checked;
    }

    public final void importSelectedPlaylists(final Activity activity, final List<OnlinePlayList> playlists) {
        if(activity == null || activity.isFinishing()) {
            return;
        }

        // With nothing selected, nothing is saved, the preference is not written and the import ends.
        if (playlists.isEmpty()) {
            setImporting(false);
            return;
        }
        // The success preference is written before saving starts, so it stays set even if the save
        // then fails.
        PrefsHelper.setBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", true);
        importer.saveImportedPlaylists(playlists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaggedEvent<List<OnlinePlayList>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // playlists has at least one entry here because the empty case returned
                        // earlier, so get(0) is valid.
                        showImportSuccess(activity, playlists.get(0));
                        Toast.makeText(context, StringRes.app_plus_dialog_youtube_import_success, Toast.LENGTH_LONG).show();
                        setImporting(false);

                        EventBus.getDefault().post(new GenreModel());
                    }

                    @Override
                    public void onNext(List<OnlinePlayList> data) {
                        super.onNext(data);
                        // The list arrives here after the importer has given each entry its
                        // database id.
                        DatabaseManager.getInstance().saveOnlinePlayLists(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setImporting(false);
                        Toast.makeText(AppInitializer.getInstance().getContext(), AppInitializer.getInstance().getContext().getText(StringRes.app_plus_dialog_youtube_import_failed), Toast.LENGTH_SHORT).show();
                    }

                });
    }

    public final void showImportSuccess(Activity activity, OnlinePlayList importedPlaylist) {
        if(activity == null || activity.isFinishing()) {
            return;
        }

        // Opens the first imported playlist; nothing opens when the activity is gone or finishing.
        Navigator.openPlayList(activity, importedPlaylist);
        Toast.makeText(context, StringRes.app_plus_dialog_youtube_import_success, Toast.LENGTH_LONG).show();
    }
}
