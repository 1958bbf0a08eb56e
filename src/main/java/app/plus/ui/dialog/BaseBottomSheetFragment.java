/*
 * Base for bottom-sheet fragments whose layout is inflated through data binding. onCreateDialog
 * swaps in ExpandedBottomSheetDialog, which pins the sheet container to the top centre of its
 * CoordinatorLayout once content is set, and turns off hiding by dragging down. onCreateView
 * inflates getLayoutId() into binding, and onViewCreated then calls initView, so subclasses can
 * rely on binding inside initView.
 */
package app.plus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BaseBottomSheetFragment<T extends ViewDataBinding> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Flushes pending transactions first so that isAdded also reflects an add that was only
     * queued; otherwise two quick calls could both add the sheet. An IllegalStateException, such
     * as one from committing after the host saved its state, is swallowed, and the sheet is then
     * simply not shown.
     */
    public void showSafely(androidx.fragment.app.FragmentManager manager) {
        try {
            manager.executePendingTransactions();
            if (!this.isAdded()) {
                androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, this.getClass().getName());
                ft.commit();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    public abstract int getLayoutId();

    /**
     * Set in onCreateView, so it is null until the view has been inflated.
     */
    public T binding;

    public abstract void initView();

    /**
     * 底部弹窗，内容置于顶部居中
     */
    public static class ExpandedBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

        public ExpandedBottomSheetDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void setContentView(View view) {
            // The parent container only exists after super.setContentView has wrapped the view, so
            // the behavior and gravity changes must follow this call.
            super.setContentView(view);
            View parent = (View) view.getParent();
            BottomSheetBehavior.from((View) view.getParent()).setHideable(false);
            // BottomSheetBehavior.from above already requires CoordinatorLayout params on this
            // parent, which is what lets the cast hold here.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ExpandedBottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the dialog fragment attaches the returned root
        // itself.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
