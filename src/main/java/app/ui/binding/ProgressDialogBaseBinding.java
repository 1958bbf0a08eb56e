/*
 * Base for the progress dialog layout binding. Its constructor takes twelve typed views from a
 * subclass, and the parameter types fix what each slot must be cast to before the call. Only the
 * binding component, the root and the local field count go on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressDialogBaseBinding extends ViewDataBinding {

  public ProgressDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ProgressBar customProgress, android.widget.TextView customProgressText,
      android.view.View customizedBottomBg, android.widget.Button customizedBtn,
      android.widget.FrameLayout customizedBtnWrapper, android.widget.TextView customizedDescTxt,
      com.zhy.view.flowlayout.TagFlowLayout customizedFlowlayout,
      androidx.constraintlayout.widget.ConstraintLayout customizedLayout,
      android.widget.TextView customizedSkipTxt, android.widget.TextView customizedTitleTxt,
      androidx.constraintlayout.widget.Guideline guideline1,
      androidx.constraintlayout.widget.ConstraintLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
