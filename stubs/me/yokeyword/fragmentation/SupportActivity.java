/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served here): the activity side.
 * Finds pages by class and routes the back press to the top page first, then pops the page
 * stack, then leaves. Written from the app's callers; called members only.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return findIn(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return topIn(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top != null && dispatchBack((Fragment) top)) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return;
        }
        super.onBackPressed();
    }

    /** The shown child pages get the press before the page itself. */
    private static boolean dispatchBack(Fragment fragment) {
        ISupportFragment child = topIn(fragment.getChildFragmentManager());
        if (child != null && dispatchBack((Fragment) child)) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findIn(FragmentManager manager, Class<T> fragmentClass) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    static ISupportFragment topIn(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }
}
