package ads.callback;

/**
 * Receives an ad's lifecycle events: load failure, start, shown, clicked, closed and reward
 * granted.
 */
public interface AdCallback {
    /** 广告加载失败 */
    void onFailed();
    
    /** 广告显示成功 */
    void onShown();
    
    /** 广告点击 */
    void onClicked();
    
    /** 广告关闭 */
    void onClosed();
    
    /** 用户获得奖励 */
    void onRewarded();

    void onStart();
}
