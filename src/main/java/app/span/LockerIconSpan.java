package app.span;

import android.content.Context;
import android.text.style.ImageSpan;

/**
 * The locker icon drawn inside the background-play description text, in place of its
 * placeholder; verticalAlignment is ImageSpan's (0 bottom, 1 baseline).
 */
public class LockerIconSpan extends ImageSpan {

    public LockerIconSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
