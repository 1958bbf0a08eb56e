/*
 * Binds one stream quality row. It shows the quality's title, adds an accent-coloured recommend
 * marker after STANDARD, and ticks a checkbox when the row matches the adapter's selected quality.
 */
package com.selvatra.sleep.music.plus.like.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.video.stream.StreamQuality;
import app.databinding2.ColorRes;
import app.databinding2.StringRes;
import app.ui.binding.StreamQualityBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.like.adapter.StreamQualityAdapter;

public class StreamQualityHolder extends BaseQuickHolder<StreamQuality, StreamQualityBase> {
    public StreamQualityAdapter adapter;

    public StreamQualityHolder(StreamQualityBase binding) {
        super(binding);
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        // The cast means this holder works only inside a StreamQualityAdapter. setData reads this
        // field, so setAdapter must run before any binding.
        this.adapter = (StreamQualityAdapter) adapter;
        return super.setAdapter(adapter);
    }

    @Override
    public void setData(StreamQuality data) {
        super.setData(data);
        if (data == StreamQuality.STANDARD) {
            String recommend = " *" + context.getResources().getString(StringRes.app_plus_common_recommend);
            String title = context.getResources().getString(data.title) + recommend;
            SpannableString spannableString = new SpannableString(title);
            // indexOf finds where the appended suffix starts. For example, a 6-character title
            // gives index 6, and the span runs from 6 to the end of the string.
            int index = title.indexOf(recommend);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.app_plus_colorAccent)),
                    index, index + recommend.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.subtitleText.setText(spannableString);
        } else {
            // data.title is a string resource id, passed to setText as on the STANDARD path.
            binding.subtitleText.setText(data.title);
        }

        binding.checkBox.setChecked(adapter.getSelectedQuality() == data);
    }
}
