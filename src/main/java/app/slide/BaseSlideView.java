package app.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the lock screen's slide views: a plain View its subclasses draw themselves.
 */
public class BaseSlideView extends View {

    public BaseSlideView(Context context) {
        super(context);
    }

    public BaseSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
