/*
 * Process-wide singleton that sets up app services from the Application and answers activity
 * queries through one shared ActivityStackTracker. init stores the application context and must
 * run before getCacheDirectory, buildImageLoader or getImageLoader, because all of them read
 * mContext. Later calls to init return at once. Only the main process registers the tracker, so in
 * any other process the activity count stays 0 and the top-activity lookups return null.
 */
package app.lifecycle;

import app.util3.DeviceUtils;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.download.MusicTaskManager;
import app.music.online.LocalMusicScanner;
import app.notification2.NotifyStats;
import app.plus.settings.page.LanguageManager;
import app.config.LanguageDefaults;
import app.util2.FileUtils;
import app.util.PrefsHelper;
import app.util2.PermissionUtils;
import app.util2.ScreenUtil;

import com.danikula.videocache.HttpProxyCacheServer;

import com.selvatra.sleep.music.plus.service.PreloadService;

import java.io.File;
import java.util.Locale;

public class AppInitializer {

	public static AppInitializer instance = new AppInitializer();

	public static ActivityStackTracker activityTracker = new ActivityStackTracker();

	/**
	 * Null until init runs; once it is set, any further init call returns straight away.
	 */
	public Context mContext;

	public HttpProxyCacheServer imageLoader;

	public static AppInitializer getInstance() {
		return instance;
	}

	public Context getContext() {
		return mContext;
	}
	
	public int getActivityCount() {
		return activityTracker.getActivityCount();
	}

	public Activity getTopActivity() {
		return activityTracker.getTopActivity();
	}

	public Activity getTopActivityByName() {
		return activityTracker.getTopActivityByName();
	}

	public File getCacheDirectory() {
		return FileUtils.getCacheRoot(mContext);
	}

	public HttpProxyCacheServer buildImageLoader() {
		final HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(mContext);
		builder.cacheDirectory(getCacheDirectory());
		// The L on the last factor makes the final step long: 2*1024*1024 is 2097152 as an int,
		// and times 1024L it gives 2147483648 (2 GiB), where all-int math would overflow to a
		// negative size.
		builder.maxCacheSize(2 * 1024 * 1024 * 1024L);
		return builder.build();
	}

	public void init(final Application application) {
		// Runs once per process: App.onCreate (promo users) and the plus MainActivity both call it.
		if (mContext != null)
			return;
		mContext = application.getApplicationContext();
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		PrefsHelper.init(mContext);
		ScreenUtil.setContext(mContext);
		final String processName = DeviceUtils.getProcessName(mContext);
		// Only the main process runs the full initialization
		if (!TextUtils.isEmpty(processName) && mContext.getPackageName().equals(processName)) {
			LanguageManager.getInstance().applyLocale(mContext.getApplicationContext());

			// A stored version code other than -1 triggers one wipe of the cached request folder,
			// and writing -1 back keeps the wipe from running again on later starts.
			if (PrefsHelper.getInt("APP_VERSION_CODE", -1) != -1) {
				FileUtils.deleteRecursive(new File(mContext.getCacheDir(), "/soundmusic/request/"));
				PrefsHelper.setInt("APP_VERSION_CODE", -1);
			}

			PreloadService.start(mContext, "INIT_APPLICATION");

			application.registerActivityLifecycleCallbacks(activityTracker);

			MusicTaskManager.getInstance();
			ScreenUtil.getScreenWidth();
			ScreenUtil.getScreenHeight();
			// The local scan runs only when storage read permission is granted; without it nothing
			// is scanned at start.
			if (PermissionUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				LocalMusicScanner.getInstance().refreshOnStart(mContext.getApplicationContext());
			}

			NotifyStats.getInstance().restartAll();
		}
	}

	public void onConfigChanged(Configuration configuration) {
		// Records the new system locale, then reapplies the language picked in the app unless the
		// app follows the system language.
		LanguageDefaults.INSTANCE.setLanguage(Locale.getDefault().getLanguage());
		LanguageDefaults.INSTANCE.setCountry(Locale.getDefault().getCountry());

		if (!LanguageManager.getInstance().usesSystemLanguage())
			LanguageManager.getInstance().applyLocale(mContext);
	}

	public static HttpProxyCacheServer getImageLoader(Context context) {
		final AppInitializer sAppContext = getInstance();
		// Built on the first call and reused afterwards, so every caller shares one server and one
		// cache folder.
		if (sAppContext.imageLoader == null)
			sAppContext.imageLoader = sAppContext.buildImageLoader();

		return sAppContext.imageLoader;
	}
}
