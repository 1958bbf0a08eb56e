package core;

import android.os.Handler;
import android.os.Looper;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.application.App;

import java.net.HttpURLConnection;
import java.net.URL;

import app.bus.AppEventBus;
import app.util.PrefsHelper;

/**
 * Server time. sync asks the app's backend for its time (the Date header of a HEAD request to
 * the base URL, setting "SERVER_BASE_URL", default R.string.server_base_url) and then posts
 * "EVENT_TIME_UPDATE_SUCCESS" or "EVENT_TIME_UPDATE_FAILURE" on the main thread. now is the
 * device time corrected by the offset of the last successful sync.
 */
public class Clock {
    public static final String EVENT_TIME_UPDATE_SUCCESS = "EVENT_TIME_UPDATE_SUCCESS";
    public static final String EVENT_TIME_UPDATE_FAILURE = "EVENT_TIME_UPDATE_FAILURE";
    public static final String KEY_SERVER_BASE_URL = "SERVER_BASE_URL";

    private static final Clock INSTANCE = new Clock();

    private volatile boolean synced;
    private volatile boolean syncing;
    private volatile long offset;

    public static Clock getInstance() {
        return INSTANCE;
    }

    public boolean isSynced() {
        return synced;
    }

    public long now() {
        return System.currentTimeMillis() + offset;
    }

    /**
     * A sync already running is not started twice; its result event answers both callers.
     */
    public synchronized void sync() {
        if (syncing) {
            return;
        }
        syncing = true;
        final String baseUrl = PrefsHelper.getString(KEY_SERVER_BASE_URL,
                App.getInstance().getString(R.string.server_base_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                long serverTime = fetchServerTime(baseUrl);
                if (serverTime > 0) {
                    offset = serverTime - System.currentTimeMillis();
                    synced = true;
                }
                syncing = false;
                final String event = serverTime > 0 ? EVENT_TIME_UPDATE_SUCCESS : EVENT_TIME_UPDATE_FAILURE;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AppEventBus.getInstance().post(event);
                    }
                });
            }
        }, "clock-sync").start();
    }

    /**
     * Returns the server's time in ms, or 0 when the server can't be reached or sends no date.
     */
    private static long fetchServerTime(String baseUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.getResponseCode();
            return connection.getDate();
        } catch (Exception e) {
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
