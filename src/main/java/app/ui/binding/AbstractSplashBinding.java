/*
 * Abstract binding for the splash and privacy-consent screen; a concrete subclass passes in every
 * view it found, and the constructor keeps the first-run button and the privacy text as public
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSplashBinding extends ViewDataBinding {
    public AbstractSplashBinding(Object bindingComponent, View root, int localFieldCount,
                                 Guideline guideline, Button btnFirst, FrameLayout layoutBtnContainer,
                                 LinearLayout layoutFirstContent, TextView txtAgree,
                                 TextView txtPrivacy, TextView txtWelcomePrivacy) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = btnFirst;
        // privacyText holds the txtPrivacy argument, not the welcome or agree text.
        this.privacyText = txtPrivacy;
    }

    public final Button firstButton;
    public final TextView privacyText;
}
