/*
 * Cancels an animator only when it is non-null and currently running.
 */
package app.util2;

import android.animation.Animator;

public class AnimatorUtils {

    public static void cancelAnimator(Animator anim) {
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }
    }
}
