package ads.model;

/**
 * Caches reload an entry in FAIL or IDLE and keep one that is LOADING.
 */
public enum LoadState {
    IDLE,               // 初始状态
    LOADING,            // 加载中
    SUCCESS,            // 加载成功
    FAIL                // 加载失败
}
