/*
 * Supplies the single FragmentAnimator that BaseFragment returns for every page transition, built
 * from the app's enter, exit and pop animation resources.
 */
package app.plus.ui.dialog;

import app.databinding2.R;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface AnimatorConfig {


    FragmentAnimator DEFAULT_ANIMATOR = new FragmentAnimator(R.anim.app_plus_anim_in_from_right,
            R.anim.app_plus_anim_out_to_left,
            R.anim.app_plus_anim_null_and_pending,
            R.anim.app_plus_anim_null_and_pending);

    boolean READY = initReady();

    static boolean initReady() {
        new FragmentAnimator(0, 0, 0, 0);
        return true;
    }
}
