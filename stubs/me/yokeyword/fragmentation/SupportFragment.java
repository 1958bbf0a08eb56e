/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served here): a fragment that
 * starts further pages in its own container (the current page is hidden and the new one goes on
 * the back stack), pops back, hands results back to the page that asked for them, and takes the
 * back press first. Written from the app's callers; called members only.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    /** The page that called startForResult on this one, its request code, and the result set here. */
    private SupportFragment resultRequester;
    private int resultRequestCode;
    private int resultCode;
    private Bundle resultData;

    public void start(ISupportFragment toFragment) {
        startIn(getParentFragmentManager().beginTransaction(), toFragment, 0, false);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        startIn(getParentFragmentManager().beginTransaction(), toFragment, requestCode, true);
    }

    void startIn(FragmentTransaction transaction, ISupportFragment toFragment, int requestCode, boolean forResult) {
        Fragment to = (Fragment) toFragment;
        if (forResult && to instanceof SupportFragment) {
            SupportFragment target = (SupportFragment) to;
            target.resultRequester = this;
            target.resultRequestCode = requestCode;
            target.resultCode = 0; // Activity.RESULT_CANCELED until the page sets one
        }
        String tag = to.getClass().getName();
        FragmentAnimator animator = toFragment instanceof SupportFragment
                ? ((SupportFragment) toFragment).onCreateFragmentAnimator() : null;
        if (animator != null) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(),
                    animator.getPopEnter(), animator.getPopExit());
        }
        transaction.add(getId(), to, tag);
        transaction.hide(this);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /** The animations this page is started and popped with; null for none. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    /** Puts the first page into a container of this fragment's own view (child fragments). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .replace(containerId, to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void hideSoftInput() {
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        if (focus == null && getView() != null) {
            focus = getView();
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Called when this page becomes the one the user sees (resumed and not hidden). */
    public void onSupportVisible() {
    }

    /** Called when this page stops being seen (paused or hidden). */
    public void onSupportInvisible() {
    }

    private boolean supportVisible;

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && !isHidden());
        }
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    /** Closes this page: the transaction that started it is popped. */
    public void pop() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The result handed to the requesting page's onFragmentResult once this page closes. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportActivity.findIn(getChildFragmentManager(), fragmentClass);
    }

    /** The page shown on top in this fragment's own container (the last one started and not popped). */
    public ISupportFragment getTopFragment() {
        return SupportActivity.topIn(getParentFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SupportFragment requester = resultRequester;
        // Pages torn down with their activity hand back nothing.
        if (requester != null && getActivity() != null && !getActivity().isFinishing()) {
            resultRequester = null;
            requester.onFragmentResult(resultRequestCode, resultCode, resultData);
        }
    }
}
