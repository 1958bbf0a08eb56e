package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.widget.BGAProgressBar;

/**
 * Local-scan page binding: the toolbar, the turning scan icon, the progress bar with its percent
 * and status texts, the done icon and the cancel button.
 */
public abstract class LocalScanBinding extends ViewDataBinding {

    public final ImageView doneIcon;

    public final BGAProgressBar progressBar;

    public final View scanIcon;

    public final Toolbar toolbar;

    public final TextView cancelButton;

    public final TextView percentText;

    public final TextView statusText;

    public LocalScanBinding(Object component, View view, int localFieldCount, ImageView ivComplete, BGAProgressBar progress, View progressAnim, Toolbar toolbar, TextView tvCancel, TextView tvProgress, TextView tvScanProgress) {
        super(component, view, localFieldCount);
        this.doneIcon = ivComplete;
        this.progressBar = progress;
        this.scanIcon = progressAnim;
        this.toolbar = toolbar;
        this.cancelButton = tvCancel;
        this.percentText = tvProgress;
        this.statusText = tvScanProgress;
    }
}
