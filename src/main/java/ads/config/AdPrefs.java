/*
 * Reads and writes the interstitial and rewarded show counters in a private SharedPreferences
 * file. The file is reached through the context held by the AdsInitializer singleton.
 */
package ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import ads.AdsInitializer;

/**
 * 广告偏好设置存储类
 * 用于简化SharedPreferences操作，统一管理广告相关设置
 */
public class AdPrefs {
    /**
     * 获取广告相关的SharedPreferences实例
     * @return SharedPreferences实例
     */
    public static SharedPreferences getPrefs() {
        // AdsInitializer must already hold a context, and the file is looked up again on every
        // call.
        return AdsInitializer.getInstance().getContext()
                .getSharedPreferences("AmberAd_Preference", Context.MODE_PRIVATE);
    }

    /**
     * 获取SharedPreferences编辑器
     * @return SharedPreferences编辑器
     */
    public static SharedPreferences.Editor edit2() {
        return getPrefs().edit();
    }

    /**
     * 获取当前广告显示次数
     * @return 当前广告显示次数
     */
    public static int getShowCount() {
        // Returns 0 when no count has been stored yet.
        return getPrefs().getInt("pref_ad_current_show_count", 0);
    }

    /**
     * 设置当前广告显示次数
     * @param count 要设置的广告显示次数
     */
    public static void setShowCount(int count) {
        // apply makes the value visible to getShowCount at once but writes it to disk
        // asynchronously.
        edit2().putInt("pref_ad_current_show_count", count).apply();
    }

    /**
     * 获取当前激励广告显示次数
     * @return 当前激励广告显示次数
     */
    public static int getRewardedShowCount() {
        return getPrefs().getInt("pref_rv_ad_current_show_count", 0);
    }

    /**
     * 设置当前激励广告显示次数
     * @param count 要设置的激励广告显示次数
     */
    public static void setRewardedShowCount(int count) {
        edit2().putInt("pref_rv_ad_current_show_count", count).apply();
    }
}
