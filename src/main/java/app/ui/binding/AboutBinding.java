/*
 * Holds the views of an about screen as public final fields: four AboutItem rows, the name and
 * version text, and the toolbar. Each is assigned once in the constructor, after the base binding
 * has been set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.AboutItem;

public abstract class AboutBinding extends ViewDataBinding {

    public final AboutItem privacyItem;

    public final AboutItem shareItem;

    public final AboutItem updateItem;

    public final AboutItem userLicenseItem;

    public final TextView nameText;

    public final TextView versionText;

    public final Toolbar toolbar;

    /**
     * The subclass passes arguments in this order from its mapped view array. localFieldCount goes
     * straight to the base class; the implementation passes 0 because it observes nothing.
     */
    public AboutBinding(Object component, View view, int localFieldCount, AboutItem privacyItem, AboutItem shareItem, AboutItem updateItem, AboutItem userLicenseItem, ImageView logoImg, TextView nameText, TextView versionText, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.privacyItem = privacyItem;
        this.shareItem = shareItem;
        this.updateItem = updateItem;
        this.userLicenseItem = userLicenseItem;
        this.nameText = nameText;
        this.versionText = versionText;
        this.toolbar = toolbar;
    }
}
