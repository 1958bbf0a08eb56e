/*
 * Static helpers for opening screens and outside apps. navigateToFragment shows a fragment inside
 * a MainActivity, taken from the context or else from the top resumed activity that AppInitializer
 * reports, or inside a PlayBannerActivity. It reuses a visible instance of the same class by
 * updating its arguments, and otherwise starts a new PlayBannerActivity that carries the fragment
 * class and arguments. The open* helpers build their bundles and go through navigateToFragment.
 * The remaining helpers build intents for web pages, the store, settings, YouTube and the main
 * page, adding NEW_TASK when they are not started from an activity.
 */
package app.util2;

import app.util3.ActivityUtils;
import app.util3.AppHolder;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.lifecycle.AppInitializer;
import app.plus.playlist.GenresSecondExpandFragment;
import app.plus.playlist.GenresSecondListFragment;
import app.plus.playlist.LocalPlayListFragment;
import app.plus.playlist.HomeFragment;
import app.plus.playlist.OnlinePlayListFragment;
import app.plus.playlist.OnlineSecondFragment;
import app.plus.playlist.OnlineSecondListFragment;
import app.like.fragment.DownloadQueueFragment;
import app.like.fragment.LikingFragment;
import app.music.online.PlayQueue;
import app.plus.ui.dialog.BaseFragment;
import app.plus.ui.dialog.ToolbarFragment;
import app.databinding2.StringRes;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.play.PlayBannerActivity;
import com.selvatra.sleep.music.plus.play.WebActivity;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class Navigator {

    public static void navigateToFragment(Context context, Class<? extends BaseFragment> clazz, Bundle args) {
        Activity activity = ActivityUtils.getActivity(context);
        // The fallback looks up the top resumed activity, so it finds one only in the main process
        // and only while some activity is resumed.
        if (!(activity instanceof MainActivity)) {
            activity = AppInitializer.getInstance().getTopActivityByName();
        }
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            // An expanded sheet or a finishing or destroyed MainActivity skips this block, and
            // control falls through to startFragmentActivity, which opens a new PlayBannerActivity
            // instead.
            if (!mainActivity.isSheetExpanded() && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                BaseFragment fragment = mainActivity.findFragment(clazz);
                // An existing instance is reused only when it is added and visible; a hidden one
                // is left alone and a fresh instance is shown.
                if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                    fragment = createFragment(clazz, args);
                    if (fragment != null) {
                        mainActivity.showFragment(fragment);
                    }
                } else if (args != null) {
                    fragment.updateArguments(args);
                }
                return;
            }
        } else if (activity instanceof PlayBannerActivity) {
            final PlayBannerActivity bannerActivity = (PlayBannerActivity) activity;
            BaseFragment fragment = bannerActivity.findFragment(clazz);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                fragment = createFragment(clazz, args);
                if (fragment != null) {
                    bannerActivity.showFragment(fragment);
                }
            } else if (args != null) {
                fragment.updateArguments(args);
            }
            return;
        }
        // No usable host activity: open the fragment in its own activity
        startFragmentActivity(context, clazz, args);
    }

    public static void startFragmentActivity(Context context, Class<? extends BaseFragment> clazz, Bundle args) {
        final Intent intent = new Intent(context, PlayBannerActivity.class);
        // The fragment class travels as a Serializable extra, since Class implements Serializable.
        intent.putExtra("FRAGMENT_OPEN", clazz);
        if (args != null) {
            intent.putExtra("FRAGMENT_BUNDLE", args);
        }

        // From an activity the new screen joins that activity's task; from any other context
        // NEW_TASK is required, and CLEAR_TASK removes the activities already in that task.
        final Activity activity = ActivityUtils.getActivity(context);
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static void openYoutubePlaylist(Context context, String playlistId) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_YOUTUBE_PLAYLIST", playlistId);
        context.startActivity(intent);
    }

    /**
     * Opens the store page of the given package, in the Play Store app when it is installed.
     */
    public static void openPlayStore(Context context, String appPackageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The store counts as installed only when it has a launch intent.
            if (Navigator.isAppInstalled(context, "com.android.vending")) {
                intent.setData(Uri.parse("market://details?id=" + appPackageName));
                // The explicit store activity is targeted, and any failure to start it is
                // swallowed by the catch below.
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                context.startActivity(intent);
            } else {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                // The web page opens only if some app can handle it; otherwise nothing happens.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void openOnlineTypeContent(Context context, OnlineSecondType fatherType) {
        // One playlist opens directly with the type's image as its cover, more than one opens the
        // list screen, and an empty list does nothing.
        if (fatherType.getPlayListData().size() == 1) {
            final PlayListData item = fatherType.getPlayListData().get(0);
            item.setCoverUrl(fatherType.getImg());
            openPlayList(context, item);
        } else if (fatherType.getPlayListData().size() > 1) {
            Navigator.openOnlineSecondType(context, fatherType);
        }
    }

    public static BaseFragment createFragment(Class<? extends BaseFragment> clazz, Bundle args) {
        BaseFragment fragment = null;
        try {
            // Needs an accessible no-argument constructor; any failure yields null, and callers
            // then show nothing.
            fragment = clazz.newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
        } catch (Exception e) {
            e.toString();
            fragment = null;
        }
        return fragment;
    }

    public static void startActivityClass(Class<? extends AppCompatActivity> mClass, Context context) {
        final Intent newIntent = new Intent(context, mClass);
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        if (!(context instanceof Activity)) {
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(newIntent);
    }

    public static void notifyOpenPlayAction(Context context) {
        if (context == null)
            return;

        final Intent intent = new Intent(context, MainActivity.class);
        // A count of 0 means no created, undestroyed activity is tracked, so the intent must open
        // a new task.
        int activityCount = AppInitializer.getInstance().getActivityCount();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (activityCount == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.setAction("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION");
        // Android honours CLEAR_TASK only together with NEW_TASK, so the task is cleared only when
        // the count above was 0.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 without FLAG_UPDATE_CURRENT lets a matching existing PendingIntent be
        // reused; FLAG_IMMUTABLE is added only from Android M on.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }

    public static void openUri(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // A package that has no launcher entry counts as not installed.
            return pm.getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openAppSettings() {
        // The settings screen opened is the one for the package name fixed in this URI, whatever
        // app is running.
        final Uri packageURI = Uri.parse("package:com.example.sleep.music.plus");
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // NEW_TASK is needed because the start comes from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.getAppContext().startActivity(intent);
    }

    public static void openPlayList(Context context, IPlayList playList) {
        Fragment fragment;
        // Custom lists open in LocalPlayListFragment and all other lists in
        // OnlinePlayListFragment.
        if (playList.isCustomList()) {
            fragment = new LocalPlayListFragment();
        } else {
            fragment = new OnlinePlayListFragment();
        }
        final Bundle args = new Bundle();
        args.putParcelable("FRAGMENT_BUNDLE", playList);
        fragment.setArguments(args);
        // The instance built here serves only to pick the class; navigateToFragment creates its
        // own instance with the same args.
        navigateToFragment(context, (Class<? extends BaseFragment>) fragment.getClass(), args);
    }

    public static void openDefaultFragment(Context context) {
        Navigator.navigateToFragment(context, HomeFragment.class, null);
    }

    public static void openGenresFirstType(Context context, GenresFirstType genresFirstType) {
        final Bundle args = new Bundle();
        args.putParcelable("DATA", genresFirstType);
        Navigator.navigateToFragment(context, GenresSecondListFragment.class, args);
    }

    public static void openGenresFirst(Context context, GenresFirst genresFirst) {
        final Bundle args = new Bundle();
        args.putParcelable("KEY_LIST_CONTENT_ACTIVITY", genresFirst);
        Navigator.navigateToFragment(context, GenresSecondExpandFragment.class, args);
    }

    public static void openOnlineFirstType(Context context, OnlineFirstType onlineFirstType) {
        final Bundle args = new Bundle();
        args.putParcelable("DATA", onlineFirstType);
        navigateToFragment(context, OnlineSecondFragment.class, args);
    }

    public static void openOnlineSecondType(Context context, OnlineSecondType onlineSecondType) {
        final Bundle args = new Bundle();
        args.putString("KEY_TITLE_CONTENT_ACTIVITY", onlineSecondType.getTitle());
        args.putParcelable("KEY_LIST_CONTENT_ACTIVITY", onlineSecondType);
        navigateToFragment(context, OnlineSecondListFragment.class, args);
    }

    public static void openYoutubeVideo(final Activity activity, String videoId) {
        // With the YouTube app present the video opens through a vnd.youtube URI; otherwise
        // WebActivity gets the watch URL under the playlist key. Both starts use request code
        // 1009, so the result returns to this activity.
        if (isAppInstalled(activity, "com.google.android.youtube")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + videoId));
            activity.startActivityForResult(intent, 1009);
        } else {
            // YouTube app not installed, open the video page in WebActivity instead
            openYoutubePlaylistForResult(activity, "http://www.youtube.com/watch?v=" + videoId,
                    1009);
        }
    }

    public static void notifyMainPage(Context context, String page, int requestCode) {
        if (context == null)
            return;

        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("KEY_MAIN_PAGE", page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code keeps PendingIntents for different pages apart, and FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one: two calls with code 5, first "a" and then "b",
        // deliver page "b".
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }

    public static void openDownloadPage(Context context, Bundle bundle, boolean isLike) {
        // Liked items open LikingFragment with the bundle; otherwise the download queue opens
        // inside a ToolbarFragment and the bundle is not passed on.
        if (isLike) {
            navigateToFragment(context, LikingFragment.class, bundle);
        } else {
            navigateToFragment(context, ToolbarFragment.class,
                    ToolbarFragment.createArguments(DownloadQueueFragment.class, StringRes.app_plus_common_download));
        }
    }

    public static void openWebPlaylist(Context context, int musicPosition, List<Music> playList) {
        // The queue is set before WebActivity is started.
        PlayQueue.getInstance().setQueue(musicPosition, playList);
        final Intent intent = new Intent(context, WebActivity.class);
        final Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openYoutubePlaylistForResult(Activity activity, String playlistId, int requestCode) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("KEY_YOUTUBE_PLAYLIST", playlistId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isActivityAlive(Activity activity) {
        // Null, destroyed and finishing activities all count as not alive.
        return activity != null
                && !activity.isDestroyed()
                && !activity.isFinishing();
    }
}
