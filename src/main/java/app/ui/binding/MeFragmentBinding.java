/*
 * Abstract base that keeps ten views of a layout as public final fields: seven MeItem rows, a
 * CardView and two TextViews. Subclasses pass the views in, and the constructor forwards the
 * binding component, root and local field count to ViewDataBinding before assigning the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.MeItem;

public abstract class MeFragmentBinding extends ViewDataBinding {

    public final CardView cardView;
    public final MeItem meItem1;
    public final MeItem meItem2;
    public final MeItem meItem3;
    public final MeItem meItem4;
    public final MeItem meItem5;
    public final MeItem meItem6;
    public final MeItem meItem7;
    public final TextView nameText;
    public final TextView versionText;

    /**
     * The nameText field is assigned from nameText2, the thirteenth view argument, not from the
     * parameter named nameText in second position. The view a subclass passes thirteenth is the
     * one exposed as nameText.
     */
    public MeFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , MeItem meItem1
            , TextView nameText
            , MeItem meItem2
            , MeItem meItem3
            , LinearLayout top
            , LinearLayout bottom
            , ImageView settings
            , MeItem meItem4
            , MeItem meItem5
            , MeItem meItem6
            , MeItem meItem7
            , CardView cardView
            , TextView nameText2
            , TextView versionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.meItem1 = meItem1;
        this.meItem2 = meItem2;
        this.meItem3 = meItem3;
        this.meItem4 = meItem4;
        this.meItem5 = meItem5;
        this.meItem6 = meItem6;
        this.meItem7 = meItem7;
        this.cardView = cardView;
        this.nameText = nameText2;
        this.versionText = versionText;
    }
}
