/*
 * Base binding for a settings screen. The constructor passes the component, root and local field
 * count to ViewDataBinding. It then stores three switches, seven numbered rows, an extra row, a
 * toolbar and three text views in final fields. The field names are ordinal, so which setting each
 * row or switch belongs to is set by the layout, not here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBase extends ViewDataBinding {
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final SwitchCompat switchTwo;
    public final SwitchCompat switchThree;
    public final LinearLayout rowThree;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final TextView labelText;
    public final TextView summaryText;
    public final LinearLayout rowFour;
    public final LinearLayout rowSeven;
    public final LinearLayout extraRow;
    public final SwitchCompat switchOne;

    /**
     * Parameters come in a different order from the field declarations. The order is: switches,
     * rows one to four, extraRow, titleText, rows five to seven, toolbar, labelText, summaryText.
     * A subclass must pass its views in this order.
     */
    public SettingsBase(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchOne,
                        SwitchCompat switchTwo, SwitchCompat switchThree,
                        LinearLayout rowOne, LinearLayout rowTwo,
                        LinearLayout rowThree, LinearLayout rowFour,
                        LinearLayout extraRow, TextView titleText, LinearLayout rowFive,
                        LinearLayout rowSix, LinearLayout rowSeven, Toolbar toolbar,
                        TextView labelText, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.extraRow = extraRow;
        this.titleText = titleText;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.toolbar = toolbar;
        this.labelText = labelText;
        this.summaryText = summaryText;
    }
}
