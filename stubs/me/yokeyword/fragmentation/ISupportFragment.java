/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served here): the fragment side
 * of its page stack. Written from the app's callers; called members only.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}
