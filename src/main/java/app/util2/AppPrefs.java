package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;

import java.util.ArrayList;
import java.util.List;

import app.model.ThemeEntry;
import app.util.PrefsHelper;
import app.util3.AppSettings;

/**
 * The plus player's settings, kept in the default preferences (PrefsHelper), under the keys the
 * settings pages write and the preference listeners watch.
 */
public class AppPrefs {

    public static final Gson gson = new Gson();

    /** Download and like features ("DOWN_ENABLE"). */
    public static boolean isSupported() {
        return PrefsHelper.getBoolean("DOWN_ENABLE", true);
    }

    public static boolean isWifiDownloadOnly() {
        return PrefsHelper.getBoolean("WIFI_DOWNLOAD_ONLY", true);
    }

    public static boolean isVideoWifiOnly() {
        return PrefsHelper.getBoolean("VIDEO_WIFI_ONLY", false);
    }

    public static boolean isLockerEnabled() {
        return AppSettings.isLockerEnabled();
    }

    public static boolean isFloatWindowEnabled() {
        return PrefsHelper.getBoolean("FLOAT_WINDOW_ENABLE", false);
    }

    public static boolean isStreamLikeAutoQuality() {
        return PrefsHelper.getBoolean("STREAM_LIKE_AUTO_QUALITY", false);
    }

    /** True until the first local scan has run (LocalMusicScanner clears "is_frist"). */
    public static boolean isFirstLaunch() {
        return PrefsHelper.getBoolean("is_frist", true);
    }

    /** A newer version than this one was announced by the server ("last_version"). */
    public static boolean hasVersionUpgraded(Context context) {
        return AppSettings.isVersionUpgraded(context);
    }

    public static int getPlayMode() {
        return PrefsHelper.getInt("play_mode", 0);
    }

    public static void setPlayMode(int mode) {
        PrefsHelper.setInt("play_mode", mode);
    }

    public static String getPlayingListId() {
        return PrefsHelper.getString("PLAYING_LIST_ID", "");
    }

    public static void setPlayingListId(String playListId) {
        PrefsHelper.setString("PLAYING_LIST_ID", playListId);
    }

    public static String getMusicPrimaryKey() {
        return PrefsHelper.getString("PLAYING_MUSIC_KEY", "");
    }

    public static void setMusicPrimaryKey(String primaryKey) {
        PrefsHelper.setString("PLAYING_MUSIC_KEY", primaryKey);
    }

    public static void setYoutubeApiConfig(List<String> apiKeys) {
        PrefsHelper.setString("YOUTUBE_API_KEYS", gson.toJson(apiKeys));
    }

    /** The first YouTube Data API key the server handed out, or "" when none. */
    public static String getYoutubeApiKey() {
        List<String> keys = getList("YOUTUBE_API_KEYS", new TypeToken<List<String>>() {
        });
        return keys.isEmpty() ? "" : keys.get(0);
    }

    public static void setOnlineDataCache(List<OnlineFirstType> data) {
        PrefsHelper.setString("ONLINE_DATA_CACHE", gson.toJson(data));
    }

    public static List<OnlineFirstType> getOnlineDataCache() {
        return getList("ONLINE_DATA_CACHE", new TypeToken<List<OnlineFirstType>>() {
        });
    }

    public static String getCurrentThemeUrl() {
        return PrefsHelper.getString("CURRENT_THEME_URL", "");
    }

    public static void saveCurrentTheme(ThemeEntry theme) {
        PrefsHelper.setString("CURRENT_THEME_URL", theme.getUrl());
    }

    /** Adds a user-made theme to the saved custom themes (an equal one is replaced). */
    public static void addThemeCustom(ThemeEntry theme) {
        List<ThemeEntry> themes = getList("CUSTOM_THEMES", new TypeToken<List<ThemeEntry>>() {
        });
        themes.remove(theme);
        themes.add(0, theme);
        PrefsHelper.setString("CUSTOM_THEMES", gson.toJson(themes));
    }

    /** The object stored as JSON under key, of defValue's class; defValue when absent or unreadable. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defValue) {
        String json = PrefsHelper.getString(key, "");
        if (TextUtils.isEmpty(json) || defValue == null) {
            return defValue;
        }
        try {
            T value = (T) gson.fromJson(json, defValue.getClass());
            return value == null ? defValue : value;
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void putObject(String key, Object value) {
        PrefsHelper.setString(key, gson.toJson(value));
    }

    private static <T> List<T> getList(String key, TypeToken<List<T>> type) {
        String json = PrefsHelper.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<T> list = gson.fromJson(json, type.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                // unreadable: treated as empty
            }
        }
        return new ArrayList<>();
    }
}
