/*
 * Sets up the application on creation: it registers the subclass-provided app key, runs module
 * setup and turns off the shared error handler. Download and stream-extraction setup lives in
 * initNewPipe, which onCreate does not call. That method configures the file downloader's thread
 * count, timeouts and direct connections. It then starts the extractor with a downloader that
 * carries any stored recaptcha cookies, along with the user's localisation and content country.
 */
package com.android.business.application;

import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import app.video.base.error.ErrorHandler;
import app.video.base.error.ErrorHandlerConfig;
import app.video.base.keys.AppKeys;
import app.video.stream.downloader.StreamDownloader;
import app.video.stream.locale.LocaleProvider;
import app.video.stream.setup.ModuleInitializer;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import app.databinding2.StringRes;

import java.net.Proxy;

import okhttp3.OkHttpClient;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Downloader;

public abstract class BaseApplication extends MultiDexApplication {

    /**
     * Each concrete application supplies this key. onCreate stores it in AppKeys before module
     * initialisation runs, so the key is already set during that step.
     */
    public abstract String getAppKey();

    @Override
    public void onCreate() {
        super.onCreate();
        AppKeys.setAppKey(getAppKey());
        ModuleInitializer.init(this);
        initErrorHandler();
    }

    public final void initErrorHandler() {
        ErrorHandlerConfig on = new ErrorHandlerConfig();
        on.setEnabled(false);
        ErrorHandler.getInstance().apply(on);
    }

    public void initNewPipe() {
        FileDownloadLog.NEED_LOG = false;
        // The returned maker only collects settings; none of them take effect until commit is
        // called below.
        DownloadMgrInitialParams.InitCustomMaker maker = FileDownloader.setupOnApplicationOnCreate(this);
        maker.maxNetworkThreadCount(3); // parallel download tasks

        FileDownloadUrlConnection.Configuration builder = new FileDownloadUrlConnection.Configuration();
        // Timeouts are in milliseconds: a 20-minute read timeout and a 2-minute connect timeout.
        builder.readTimeout(20 * 60 * 1000);
        builder.connectTimeout(2 * 60 * 1000);
        // NO_PROXY makes download connections go direct, even when a system proxy is configured.
        builder.proxy(Proxy.NO_PROXY);

        FileDownloadUrlConnection.Creator factory = new FileDownloadUrlConnection.Creator(builder);

        maker.connectionCreator(factory);
        maker.commit();

        NewPipe.init(createDownloader(), LocaleProvider.getLocalization(this), LocaleProvider.getContentCountry(this));
    }

    /**
     * Builds the extractor's HTTP downloader and seeds it with the saved recaptcha cookies before
     * it is handed to NewPipe.init.
     */
    public Downloader createDownloader(){
        StreamDownloader d = StreamDownloader.create((OkHttpClient.Builder) null);
        addRecaptchaCookies(d);
        return d;
    }

    public void addRecaptchaCookies(StreamDownloader d){
        // Load recaptcha cookies
        String recaptchaCookies = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getApplicationContext().getString(StringRes.recaptcha_cookies_key), "");
        d.setCookie("recaptcha_cookies", recaptchaCookies);
        // Called after setCookie, so the stored recaptcha value is already in place when cookies
        // are updated from the context.
        d.updateCookies(getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
