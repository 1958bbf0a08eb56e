/*
 * Stops an Animator only when it is non-null and currently running.
 */
package app.util3;

import android.animation.Animator;

/**
 * 与动画相关的工具类
 */
public class AnimatorUtils {

    /**
     * 取消一个Animator，以防万一
     */
    public static void cancelAnimator(Animator v) {
        if (v != null) {
            if (v.isRunning()) {
                v.cancel();
            }
        }
    }
}
