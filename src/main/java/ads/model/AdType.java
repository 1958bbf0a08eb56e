package ads.model;

/**
 * 广告类型定义
 */
public enum AdType {
    /**
     * Constant order fixes ordinal() values, so reordering changes any stored ordinals.
     */
    REWARD_VIDEO,        // 激励视频广告（奖励广告）
    INTER_REWARD_VIDEO,  // 激励视频插屏
    INTER_COMMON,        // 普通插屏广告
    COMMON_NATIVE        // 普通原生广告
}
