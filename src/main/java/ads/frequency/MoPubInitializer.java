/*
 * Builds a MoPub SdkConfiguration for one ad unit and registers the Google Play Services mediation
 * adapter with an npa value of "1". It picks DEBUG or INFO logging from MoPubSetup.debugMode, then
 * starts SDK initialization.
 */
package ads.frequency;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;

import java.util.HashMap;

import ad.init.MoPubSetup;

/**
 * MoPub初始化器
 * 负责MoPub SDK的初始化
 */
public class MoPubInitializer {
    /**
     * 初始化MoPub SDK
     * @param context 应用上下文
     * @param adUnitId 广告单元ID
     * @param listener 初始化完成监听器
     */
    public static void initialize(Context context, String adUnitId, SdkInitializationListener listener) {
        // 配置Google Mobile Ads适配器
        HashMap<String, String> adapterConfigurations = new HashMap<>();
        adapterConfigurations.put("npa", "1"); // Non-personalized ads
        
        new HashMap<>();

        SdkConfiguration sdkConfig = new SdkConfiguration.Builder(adUnitId)
                // 注册GPS适配器
                .withMediatedNetworkConfiguration(
                        GooglePlayServicesAdapterConfiguration.class.getName(),
                        adapterConfigurations)
                // 设置日志级别
                .withLogLevel(MoPubSetup.debugMode
                        ? MoPubLog.LogLevel.DEBUG 
                        : MoPubLog.LogLevel.INFO)
                .build();

        // The call returns before initialization finishes; completion is reported through
        // listener.
        MoPub.initializeSdk(context, sdkConfig, listener);
    }
}
