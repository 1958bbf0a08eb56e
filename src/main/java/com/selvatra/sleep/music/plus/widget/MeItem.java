/*
 * A row view that inflates an icon-and-title layout and fills it from optional XML attributes.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.media.app.audio.sleep.R;

/**
 * <b>"我的"页面item布局
 * </b>
 */
public class MeItem extends FrameLayout {

    public ImageView iconView;
    public TextView titleView;

    public MeItem(Context context) {
        this(context, null);
    }

    public MeItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.app_plus_me_item, this);
        iconView = findViewById(R.id.me_item_img);
        titleView = findViewById(R.id.me_item_txt);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_plus_MeItem);
        try {
            // A resource id of 0 means the attribute is absent, so the layout's own icon or text
            // stays in place.
            int iconArr = typedArray.getResourceId(R.styleable.app_plus_MeItem_app_plus_me_item_src, 0);
            int nameArr = typedArray.getResourceId(R.styleable.app_plus_MeItem_app_plus_me_item_name, 0);
            if (iconArr != 0) {
                iconView.setImageResource(iconArr);
            }
            if (nameArr != 0) {
                titleView.setText(nameArr);
            }
        } finally {
            // Runs even if applying a resource throws, so the TypedArray is always returned.
            typedArray.recycle();
        }
    }

    /**
     * Only the icon gets the listener; taps on the title or the rest of the row are not routed
     * here.
     */
    public void setOnItemClick(@Nullable OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }
}
